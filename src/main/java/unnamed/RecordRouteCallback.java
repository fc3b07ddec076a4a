package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.sync.network.model.GoogleLoginData;
import com.ralvedor.sync.network.model.GoogleLoginRequest;
import com.ralvedor.sync.network.model.MeData;
import com.ralvedor.sync.network.model.SyncProgress;
import com.rayo.routerecorder.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

// Callbacks of RecordRouteActivity; caseId selects which one runs.
public final class RecordRouteCallback implements ObjectFunction {
    /**
     * Picks which branch of invoke() runs; one instance serves one callback.
     */
    public final int caseId;
    public final RecordRouteActivity activity;

    /**
     * Case 3 is the login success callback and case 4 the failure callback passed together for a
     * Google login (see case 1).
     */
    public RecordRouteCallback(RecordRouteActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // JSONObject.put in case 11 throws a checked JSONException; the catch rethrows it and
        // everything else unchanged.
        try {
            switch (caseId) {
                case 0: {
                    // Case 0 updates the route-list menu badge to the number of routes received.
                    List list = (List) obj;
                    RecordRouteActivity host = activity;
                    ArrayList arrayList = host.menuItems;
                    Iterator it = arrayList.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // -1 means no menu item targets routeListFragment; then nothing is
                            // updated.
                            i = -1;
                            break;
                        }
                        if (((SideMenuItem) it.next()).destinationId == R.id.routeListFragment) {
                            break;
                        }
                        i++;
                    }
                    if (i != -1) {
                        ((SideMenuItem) arrayList.get(i)).count = list.size();
                        RecordRouteBinding binding = host.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            // Not reached if throwUninitialized throws; otherwise the throw null
                            // raises a NullPointerException, so execution never continues with a
                            // null binding.
                            throw null;
                        }
                        RecyclerView.Adapter adapter = binding.menuList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                    return unit.VALUE;
                }

                case 1: {
                    GoogleSignInAccount acc = (GoogleSignInAccount) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    String idToken = acc.getIdToken();
                    // A null or blank token is treated as a failed sign-in: the dialog is closed
                    // and the UI shows the signed-out state.
                    if (idToken == null || StringUtils.isBlank(idToken)) {
                        Dialog dialog = host.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Log.e("com.ralvedor.activities.RecordRouteActivity", "Google idToken is null");
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(host, "Unable to get Google token", 0).show();
                        host.updateAccountUi(false, true);
                    } else {
                        // Success goes to case 3 with GoogleLoginData, failure to case 4 with an
                        // error string.
                        SyncApiRepository.api.loginWithGoogle(new GoogleLoginRequest(idToken)).enqueue(new ApiResponseCallback(new RecordRouteCallback(host, 3), "Login failed", "loginWithGoogle", new RecordRouteCallback(host, 4)));
                    }
                    return unit.VALUE;
                }

                case 2: {
                    Boolean uploading = (Boolean) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    // Only TRUE starts a sync; FALSE does nothing.
                    if (Checks.areEqual(uploading, Boolean.TRUE)) {
                        host.startSync();
                    }
                    return unit.VALUE;
                }

                case 3: {
                    GoogleLoginData data = (GoogleLoginData) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    // getClass() here and in the other branches fails fast with a
                    // NullPointerException on a null argument.
                    data.getClass();
                    host.onLoginSuccess();
                    return unit.VALUE;
                }

                case 4: {
                    String err = (String) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    err.getClass();
                    Dialog dialog2 = host.loadingDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    Log.e("com.ralvedor.activities.RecordRouteActivity", "Server login failed: ".concat(err));
                    Toast.makeText(host, err, 0).show();
                    // Signs out of Google as well, so the Google account does not stay signed in
                    // after the server refused the login.
                    GoogleSignIn.getClient(host, RecordRouteActivity.signInOptions()).signOut();
                    host.updateAccountUi(false, true);
                    return unit.VALUE;
                }

                case 5: {
                    GoogleLoginData data2 = (GoogleLoginData) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    data2.getClass();
                    // Case 5 is legacy migration success and case 6 its failure; both clear
                    // legacyMigrating.
                    host.legacyMigrating = false;
                    host.onLoginSuccess();
                    return unit.VALUE;
                }

                case 6: {
                    String err2 = (String) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    err2.getClass();
                    Dialog dialog3 = host.loadingDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    host.legacyMigrating = false;
                    Log.e("com.ralvedor.activities.RecordRouteActivity", "Legacy migrate server login failed: ".concat(err2));
                    host.onLegacyMigrateFailed();
                    return unit.VALUE;
                }

                case 7: {
                    SyncResult result = (SyncResult) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    result.getClass();
                    String message;
                    if (result instanceof SyncSuccess) {
                        message = host.getString(R.string.sync_complete);
                    } else if (result instanceof SyncError) {
                        message = ((SyncError) result).message;
                        // A SyncError with a blank message falls back to the generic sync_failed
                        // text.
                        if (StringUtils.isBlank(message)) {
                            message = host.getString(R.string.sync_failed);
                        }
                    } else if (result.equals(SyncSessionExpired.INSTANCE)) {
                        message = host.getString(R.string.sync_session_expired);
                    } else if (result.equals(SyncLoginRequired.INSTANCE)) {
                        message = host.getString(R.string.sync_login_required);
                    } else {
                        // Any other SyncResult type goes to the guard, and no toast is shown.
                        ExhaustiveEventGuard.fail();
                        return null;
                    }

                    Toast.makeText(host, message, 0).show();
                    return unit.VALUE;
                }

                case 8: {
                    SyncResult result2 = (SyncResult) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    result2.getClass();
                    // Only a SyncError blocks logout; every other result, including session
                    // expired and login required, starts the logout coroutine on the main
                    // dispatcher.
                    if (result2 instanceof SyncError) {
                        Toast.makeText(host, host.getString(R.string.sync_failed), 0).show();
                    } else {
                        TaskDispatcher defaultDispatcher = DispatcherDefaults.standard;
                        AdHistory.launch(host, DispatcherHolder.main, null, new LogoutCoroutine(host, null, 3), 2);
                    }
                    return unit.VALUE;
                }

                case 9: {
                    SyncProgress progress = (SyncProgress) obj;
                    RecordRouteActivity host = activity;
                    SyncProgressListener progressListener = host.syncProgressListener;
                    // Progress is dropped while no listener is attached.
                    if (progressListener != null) {
                        progressListener.onProgress(progress.getPercent(), progress.getMessage());
                    }
                    return unit.VALUE;
                }

                case 10: {
                    MeData data3 = (MeData) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    data3.getClass();
                    // The account UI changes only if still logged in when the profile arrives.
                    if (SyncApiRepository.isLoggedIn()) {
                        host.updateAccountUi(true, false);
                    }
                    return unit.VALUE;
                }

                case 11: {
                    ((Boolean) obj).getClass();
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    RecordRouteFragment recordRouteFragment = host.recordRouteFragment;
                    if (recordRouteFragment != null) {
                        recordRouteFragment.onInitSuccess();
                    }

                    BaseBindingFragment baseBindingFragment = host.currentFragment;
                    // Skips the current fragment when it is recordRouteFragment, so
                    // onInitSuccess() is not called twice on it.
                    if (baseBindingFragment instanceof AdsInitListener && baseBindingFragment != host.recordRouteFragment) {
                        ((AdsInitListener) baseBindingFragment).onInitSuccess();
                    }

                    // The flag limits the configuration request to the first call while it stays
                    // set.
                    if (!ConfigLoader.requested) {
                        ConfigLoader.requested = true;
                        ConfigLoader.api.getConfiguration("route_recorder", "5.7").enqueue(new ConfigCallback(10));
                    }

                    int appState = RouteRecordApp.APP_STATE;
                    RouteRecordApp app = AppHolder.getApp();
                    String currentLang = LanguageRegistry.currentLanguage();
                    PendingAction onFinished = new PendingAction(13, currentLang, app);
                    // Ads are fetched again when the language changed or the cache is empty;
                    // otherwise the cached ads are used at once.
                    if (!AppSettings.cachedLanguage.equals(currentLang) || ((Collection) AppSettings.cachedAds).isEmpty()) {
                        // A request already started is not repeated; onFinished runs straight
                        // away.
                        if (DialogUtils.adRequestStarted) {
                            onFinished.invoke();
                        } else {
                            DialogUtils.adRequestStarted = true;
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("app_bundle_id", "com.rayo.routerecorder");
                            jSONObject.put("device_id", AdHistory.deviceId(app));
                            jSONObject.put("os", "ANDROID");
                            String country = AdHistory.countryCode(app);
                            if (country != null) {
                                // Locale.ROOT keeps the upper-casing independent of the device
                                // locale.
                                country = country.toUpperCase(Locale.ROOT);
                                country.getClass();
                            } else {
                                // A missing country is sent as an empty string, not omitted.
                                country = "";
                            }
                            jSONObject.put("country", country);
                            jSONObject.put("seen_advertise_ids", AdHistory.seenAdvertiseIds());
                            jSONObject.put("slug", "route_recorder");
                            jSONObject.put("language", currentLang);
                            jSONObject.toString();
                            new Thread(new DispatchTask2("v1/ad-serve", jSONObject, new ServiceCallbackHandler(12, currentLang, onFinished, false), 3)).start();
                        }
                    } else {
                        onFinished.invoke();
                    }
                    return unit.VALUE;
                }

                case 12: {
                    BackPressCallback callback = (BackPressCallback) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    callback.getClass();
                    RecordRouteBinding binding = host.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // 8388611 is Gravity.START, the side the drawer opens from.
                    View drawer = binding.drawer.f(8388611);
                    boolean isOpen = drawer != null ? DrawerUtils.isDrawerOpen(drawer) : false;
                    // An open drawer takes the back press: it is closed and nothing else happens.
                    if (isOpen) {
                        RecordRouteBinding drawerBinding = host.binding;
                        if (drawerBinding != null) {
                            drawerBinding.drawer.d();
                            return unit.VALUE;
                        }
                        Checks.throwUninitialized("binding");
                        throw null;
                    }

                    // While init is pending, back goes to the record screen instead of leaving.
                    if (SdkUtils.pendingInitCount != 0) {
                        host.navigateTo(R.id.recordRouteFragment);
                        return unit.VALUE;
                    }

                    RouteRepository routeRepository = host.routeViewModel;
                    if (routeRepository == null) {
                        Checks.throwUninitialized("routeViewModel");
                        throw null;
                    }
                    // During recording, the task moves to the background so the activity is not
                    // finished.
                    if (routeRepository.isRecording) {
                        host.moveTaskToBack(true);
                    } else {
                        // The callback is disabled before re-dispatching; otherwise the same press
                        // would come back to this handler.
                        callback.setEnabled(false);
                        host.getOnBackPressedDispatcher().onBackPressed();
                    }
                    return unit.VALUE;
                }

                default: {
                    Boolean expired = (Boolean) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.ENTRY_STATE;
                    // Only TRUE is acted on: the upload lock is released and the signed-out UI and
                    // a long toast are shown.
                    if (Checks.areEqual(expired, Boolean.TRUE)) {
                        SyncApiRepository.uploadLock.update(Boolean.FALSE);
                        host.updateAccountUi(false, true);
                        Toast.makeText(host, host.getString(R.string.session_expired), 1).show();
                    }
                    return unit.VALUE;
                }
            }
        } catch (Throwable thrown) {
            // Never returns; the throw keeps the compiler satisfied.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
