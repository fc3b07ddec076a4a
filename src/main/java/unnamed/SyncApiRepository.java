/*
 * Runs sync API calls synchronously through Retrofit for route upload, profile, presigned upload
 * URL, sync init and paged sync data, and keeps login and sync state in MapPrefs. Network methods
 * return a plain Object, so callers must check for Result.Failure. Every network method except
 * fetchProfile turns a 401 into UnauthorizedException before reading the body. saveGoogleLogin,
 * saveUserProfile, saveLastSyncTime and clearUserPreferences write the preference keys that
 * isLoggedIn and getLastSyncTime read back. MapPrefs.put takes the value first and the key second.
 */
package unnamed;

import android.util.Log;

import com.ralvedor.sync.network.SyncAPIInterface;
import com.ralvedor.sync.network.model.GoogleLoginData;
import com.ralvedor.sync.network.model.MeData;
import com.ralvedor.sync.network.model.MeResponse;
import com.ralvedor.sync.network.model.PresignedUrlRequest;
import com.ralvedor.sync.network.model.PresignedUrlResponse;
import com.ralvedor.sync.network.model.RouteAddUpdateRequest;
import com.ralvedor.sync.network.model.RouteAddUpdateResponse;
import com.ralvedor.sync.network.model.SyncDataResponse;
import com.ralvedor.sync.network.model.SyncInitResponse;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import kotlin.Result;
import kotlin.text.StringsKt;

import retrofit2.Response;

/**
 * Blocking wrappers around the sync API. Each call returns either the payload or a Result.Failure holding the
 * failure, and does not throw for network or parse errors.
 */
public abstract class SyncApiRepository {

    /**
     * Every network method calls execute() on this client, which blocks the calling thread until
     * the response arrives.
     */
    public static final SyncAPIInterface api = LiveLocationApi.getInstance();
    public static final MutableLiveData uploadLock = new MutableLiveData();
    public static final MutableLiveData syncLock = new MutableLiveData();

    public static final Object uploadLocationRoutes(ArrayList routes) {
        try {
            final Response response = api.addUpdateLocationRoutes(new RouteAddUpdateRequest(routes)).execute();
            // A 401 returns UnauthorizedException at once, whatever the body holds.
            if (response.code() == 401) {
                final Result.Failure failed = new Result.Failure(new UnauthorizedException());
                return failed;
            } else {
                final RouteAddUpdateResponse body = (RouteAddUpdateResponse) response.body();
                // Success needs an HTTP 2xx code, a non-null body and success == 1, and then the
                // whole response body is returned. Otherwise the failure message is built from the
                // response, the server message if there is one, or the default text.
                final Object result = response.isSuccessful() && body != null && body.getSuccess() == 1 ? body : new Result.Failure(new Exception(ApiErrorHelper.buildErrorMessage(response, body != null ? body.getMessage() : null, "Route upload failed")));
                return result;
            }
        } catch (Exception e) {
            // Any exception, including an IOException from execute, is logged and returned as a
            // failure instead of being thrown.
            Log.e("SyncAPIRepository", "addUpdateLocationRoutesBlocking failed", e);
            final Result.Failure failed = new Result.Failure(e);
            return failed;
        }
    }

    /**
     * Only a non-null, non-blank name or email overwrites its stored value. A blank value such as
     * a string of spaces leaves the earlier one in place. The deletion flag is written whenever it
     * is present.
     */
    public static final void saveUserProfile(MeData data) {
        String name = data.getName();
        if (name != null) {
            if (StringsKt.isBlank((CharSequence) name)) {
                name = null;
            }

            if (name != null) {
                MapPrefs.put(name, "pref_user_name");
            }
        }

        String email = data.getEmail();
        if (email != null) {
            if (StringsKt.isBlank((CharSequence) email)) {
                email = null;
            }

            if (email != null) {
                MapPrefs.put(email, "pref_email");
            }
        }

        Boolean accountDeletionRequested = data.isAccountDeletionRequested();
        if (accountDeletionRequested != null) {
            MapPrefs.put(accountDeletionRequested, "pref_account_deletion_requested");
        }

    }

    public static final void clearUserPreferences() {
        // Entries are overwritten with empty strings, not removed. That is enough for isLoggedIn
        // to return false and for getLastSyncTime to fall back to its default.
        MapPrefs.put("", "pref_user_id");
        MapPrefs.put("", "pref_user_name");
        MapPrefs.put("", "pref_email");
        MapPrefs.put("", "pref_auth_token");
        MapPrefs.put("", "pref_profile_image");
        MapPrefs.put("", "pref_google_id");
        MapPrefs.put("", "pref_login_source");
        MapPrefs.put("", "pref_last_sync_time");
        MapPrefs.put(Boolean.FALSE, "pref_account_deletion_requested");
    }

    public static final Object fetchProfile() {
        try {
            final Response response = api.getMe().execute();
            final MeResponse body = (MeResponse) response.body();
            // Success also needs non-null data, which is saved to preferences before it is
            // returned. A 401 gets no special handling here and takes the generic failure message.
            if (response.isSuccessful() && body != null && body.getSuccess() == 1 && body.getData() != null) {
                saveUserProfile(body.getData());
                return body.getData();
            }
            return new Result.Failure(new Exception(ApiErrorHelper.buildErrorMessage(response, body != null ? body.getMessage() : null, "Unable to load profile")));
        } catch (Exception e) {
            Log.e("SyncAPIRepository", "getMeBlocking failed", e);
            return new Result.Failure(e);
        }
    }

    public static final Object fetchPresignedUrl(String fileName) {
        try {
            // The upload URL is always requested with the GPX MIME type, whatever extension
            // fileName has.
            final Response response = api.getPresignedUrl(new PresignedUrlRequest(fileName, "application/gpx+xml")).execute();
            if (response.code() == 401) {
                final Result.Failure failed = new Result.Failure(new UnauthorizedException());
                return failed;
            } else {
                final PresignedUrlResponse body = (PresignedUrlResponse) response.body();
                // Only the data part of the body is returned, and only when success == 1 and that
                // data is non-null.
                final Object result = response.isSuccessful() && body != null && body.getSuccess() == 1 && body.getData() != null ? body.getData() : new Result.Failure(new Exception(ApiErrorHelper.buildErrorMessage(response, body != null ? body.getMessage() : null, "Presigned URL request failed")));
                return result;
            }
        } catch (Exception e) {
            Log.e("SyncAPIRepository", "getPresignedUrlBlocking failed", e);
            final Result.Failure failed = new Result.Failure(e);
            return failed;
        }
    }

    /**
     * A missing token counts as empty. Any non-empty string, even one made only of spaces, counts
     * as logged in.
     */
    public static final boolean isLoggedIn() {
        Object token = PrefsStore.get(MapPrefs.prefs, "pref_auth_token");
        if (token == null) {
            token = "";
        }

        return ((CharSequence) token).length() > 0;
    }

    public static final String getLastSyncTime() {
        Object value = PrefsStore.get(MapPrefs.prefs, "pref_last_sync_time");
        if (value == null) {
            value = "";
        }
        final CharSequence lastSyncTime = (CharSequence) value;
        // A missing or blank value falls back to the fixed epoch timestamp literal, so callers
        // always get a non-blank string.
        return StringsKt.isBlank(lastSyncTime) ? "1970-01-01T00:00:00Z" : (String) lastSyncTime;
    }

    /**
     * Unlike saveUserProfile, this stores null fields as empty strings, which clears any earlier
     * value. Only the deletion flag is skipped when it is null.
     */
    public static final void saveGoogleLogin(GoogleLoginData data) {
        Object value = data.getId();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_user_id");
        value = data.getName();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_user_name");
        value = data.getEmail();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_email");
        value = data.getToken();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_auth_token");
        value = data.getProfileImage();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_profile_image");
        value = data.getGoogleId();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_google_id");
        value = data.getLoginSource();
        if (value == null) {
            value = "";
        }

        MapPrefs.put(value, "pref_login_source");
        Boolean accountDeletionRequested = data.isAccountDeletionRequested();
        if (accountDeletionRequested != null) {
            MapPrefs.put(accountDeletionRequested, "pref_account_deletion_requested");
        }

    }

    /**
     * Null or blank input is ignored, so this method never clears a stored sync time.
     */
    public static final void saveLastSyncTime(String lastSyncTime) {
        if (lastSyncTime != null) {
            if (StringsKt.isBlank((CharSequence) lastSyncTime)) {
                lastSyncTime = null;
            }

            if (lastSyncTime != null) {
                MapPrefs.put(lastSyncTime, "pref_last_sync_time");
            }
        }

    }

    /**
     * page is sent unchanged along with the timestamp and the fixed string location_routes, and
     * page is included in the error log.
     */
    public static final Object syncData(int page, String lastSyncTime) {
        try {
            final Response response = api.syncData(lastSyncTime, page, "location_routes").execute();
            if (response.code() == 401) {
                final Result.Failure failed = new Result.Failure(new UnauthorizedException());
                return failed;
            } else {
                final SyncDataResponse body = (SyncDataResponse) response.body();
                final Object result = response.isSuccessful() && body != null && body.getSuccess() == 1 && body.getData() != null ? body.getData() : new Result.Failure(new Exception(ApiErrorHelper.buildErrorMessage(response, body != null ? body.getMessage() : null, "Sync data failed")));
                return result;
            }
        } catch (Exception e) {
            Log.e("SyncAPIRepository", "syncDataBlocking failed page=" + page, e);
            final Result.Failure failed = new Result.Failure(e);
            return failed;
        }
    }

    /**
     * Same success and failure rules as syncData, but sent without a page number.
     */
    public static final Object syncInit(String lastSyncTime) {
        try {
            final Response response = api.syncInit(lastSyncTime, "location_routes").execute();
            if (response.code() == 401) {
                final Result.Failure failed = new Result.Failure(new UnauthorizedException());
                return failed;
            } else {
                final SyncInitResponse body = (SyncInitResponse) response.body();
                final Object result = response.isSuccessful() && body != null && body.getSuccess() == 1 && body.getData() != null ? body.getData() : new Result.Failure(new Exception(ApiErrorHelper.buildErrorMessage(response, body != null ? body.getMessage() : null, "Sync init failed")));
                return result;
            }
        } catch (Exception e) {
            Log.e("SyncAPIRepository", "syncInitBlocking failed", e);
            final Result.Failure failed = new Result.Failure(e);
            return failed;
        }
    }
}
