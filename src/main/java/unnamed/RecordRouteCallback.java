/*
 * Implements Function1 for RecordRouteActivity, running on each invoke one of fourteen handlers
 * picked by caseId: cases 0 to 12, plus a default that catches every other value. Handlers read
 * and change the activity's fields and static repository state, and every branch returns Unit.
 * Case 1 builds two more instances, with case 3 for a successful server login and case 4 for a
 * failed one, and passes them to ApiResponseCallback. Case 11 starts the one-time configuration
 * fetch and the ad request, which share the static flags ConfigLoader.requested and
 * DialogUtils.isLoading. Any Throwable, including checked ones, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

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

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

// Callbacks of RecordRouteActivity; caseId selects which one runs.
public final class RecordRouteCallback implements Function1 {
    /**
     * Fixed at construction; 0 to 12 select a handler, and any other value, negative ones
     * included, runs the session-expiry handler in default.
     */
    public final int caseId;
    /**
     * Host activity that each handler reads or updates, such as its binding, dialogs and
     * fragments.
     */
    public final RecordRouteActivity activity;

    public RecordRouteCallback(RecordRouteActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // One try around every branch, so a checked exception such as JSONException from
        // JSONObject.put in case 11 escapes through sneakyThrow instead of being declared.
        try {
            switch (caseId) {
                case 0: {
                    // The list's size becomes the badge count on the route-list menu entry.
                    List list = (List) obj;
                    RecordRouteActivity host = activity;
                    ArrayList arrayList = host.menuItems;
                    // Linear search for the entry whose id is routeListFragment; i ends as its
                    // index or -1, e.g. entries [record, routeList] give i = 1.
                    Iterator it = arrayList.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((SideMenuItem) it.next()).id == R.id.routeListFragment) {
                            break;
                        }
                        i++;
                    }
                    // With no matching entry, no badge is set and nothing is redrawn.
                    if (i != -1) {
                        ((SideMenuItem) arrayList.get(i)).badgeCount = list.size();
                        ActivityRecordRouteBinding binding = host.binding;
                        // A null binding means the views were never inflated, so access throws
                        // instead of silently skipping the redraw.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter = binding.menuList.getAdapter();
                        if (adapter != null) {
                            // Only position i is redrawn, not the whole menu.
                            adapter.notifyItemChanged(i);
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 1: {
                    GoogleSignInAccount acc = (GoogleSignInAccount) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    String idToken = acc.getIdToken();
                    // A null or whitespace-only token cannot be exchanged with the server, so the
                    // attempt ends here: dialog closed, error logged and shown, UI reset to logged
                    // out.
                    if (idToken == null || StringsKt.isBlank(idToken)) {
                        Dialog dialog = host.loginDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Log.e("com.ralvedor.activities.RecordRouteActivity", "Google idToken is null");
                        Toast.makeText(host, "Unable to get Google token", Toast.LENGTH_SHORT).show();
                        host.updateLoginUi(false, true);
                    } else {
                        // On a successful exchange the case 3 instance gets the login data; on
                        // failure the case 4 instance gets the error text, with "Login failed"
                        // passed along as a default message.
                        SyncApiRepository.api.loginWithGoogle(new GoogleLoginRequest(idToken)).enqueue(new ApiResponseCallback(new RecordRouteCallback(host, 3), "Login failed", "loginWithGoogle", new RecordRouteCallback(host, 4)));
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    Boolean uploading = (Boolean) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    // Only TRUE (the products are loaded) reads the product ids again; FALSE does nothing.
                    if (Intrinsics.areEqual(uploading, Boolean.TRUE)) {
                        host.loadProductIds();
                    }
                    return Unit.INSTANCE;
                }

                case 3: {
                    GoogleLoginData data = (GoogleLoginData) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    // getClass() throws NullPointerException on null input before any state
                    // changes.
                    data.getClass();
                    host.onLoginSuccess();
                    return Unit.INSTANCE;
                }

                case 4: {
                    String err = (String) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    err.getClass();
                    Dialog dialog2 = host.loginDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    Log.e("com.ralvedor.activities.RecordRouteActivity", "Server login failed: ".concat(err));
                    Toast.makeText(host, err, Toast.LENGTH_SHORT).show();
                    // Also signs the Google client out, matching the logged-out UI set on the next
                    // line.
                    GoogleSignIn.getClient(host, RecordRouteActivity.buildSignInOptions()).signOut();
                    host.updateLoginUi(false, true);
                    return Unit.INSTANCE;
                }

                case 5: {
                    GoogleLoginData data2 = (GoogleLoginData) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    data2.getClass();
                    // Case 5 is legacy migration success and case 6 its failure; both clear
                    // legacyMigrateAttempted.
                    host.legacyMigrateAttempted = false;
                    host.onLoginSuccess();
                    return Unit.INSTANCE;
                }

                case 6: {
                    String err2 = (String) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    err2.getClass();
                    Dialog dialog3 = host.loginDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    host.legacyMigrateAttempted = false;
                    Log.e("com.ralvedor.activities.RecordRouteActivity", "Legacy migrate server login failed: ".concat(err2));
                    // Unlike case 4, there is no toast here; the migration prompt is shown again.
                    host.promptLegacyMigration();
                    return Unit.INSTANCE;
                }

                case 7: {
                    SyncResult result = (SyncResult) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    result.getClass();
                    String message;
                    if (result instanceof SyncResult.Success) {
                        message = host.getString(R.string.sync_complete);
                    } else if (result instanceof SyncResult.Error) {
                        message = ((SyncResult.Error) result).getMessage();
                        // An Error with a blank message falls back to the generic text, e.g. a
                        // message of "  " shows sync_failed.
                        if (StringsKt.isBlank(message)) {
                            message = host.getString(R.string.sync_failed);
                        }
                    } else if (result.equals(SyncResult.SessionExpired.INSTANCE)) {
                        message = host.getString(R.string.sync_session_expired);
                    } else if (result.equals(SyncResult.Skipped.INSTANCE)) {
                        message = host.getString(R.string.sync_login_required);
                    } else {
                        // Reached only by a SyncResult that is none of the four handled kinds.
                        throw new NoWhenBranchMatchedException();
                    }

                    Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }

                case 8: {
                    SyncResult result2 = (SyncResult) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    result2.getClass();
                    // Only an Error shows a toast; Success, SessionExpired and Skipped all launch
                    // RecordRouteActivityTask 3 on the main dispatcher in the activity's lifecycle
                    // scope, which cancels it when the activity is destroyed.
                    if (result2 instanceof SyncResult.Error) {
                        Toast.makeText(host, host.getString(R.string.sync_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) new RecordRouteActivityTask(host, 3));
                    }
                    return Unit.INSTANCE;
                }

                case 9: {
                    SyncProgress progress = (SyncProgress) obj;
                    RecordRouteActivity host = activity;
                    SyncDialog progressListener = host.syncDialog;
                    // With no sync dialog the progress update is dropped.
                    if (progressListener != null) {
                        progressListener.setMessage(progress.getPercent(), progress.getMessage());
                    }
                    return Unit.INSTANCE;
                }

                case 10: {
                    MeData data3 = (MeData) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    data3.getClass();
                    // The profile data alone does not switch the UI; it changes to logged in only
                    // while SyncApiRepository.isLoggedIn() is true.
                    if (SyncApiRepository.isLoggedIn()) {
                        host.updateLoginUi(true, false);
                    }
                    return Unit.INSTANCE;
                }

                case 11: {
                    ((Boolean) obj).getClass();
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    RecordRouteFragment recordRouteFragment = host.homeFragment;
                    if (recordRouteFragment != null) {
                        recordRouteFragment.onInitSuccess();
                    }

                    // Home is notified first, and the current fragment only if it is a different
                    // InitListener, so home never gets onInitSuccess twice.
                    BaseFragment<?> baseBindingFragment = host.currentFragment;
                    if (baseBindingFragment instanceof InitListener && baseBindingFragment != host.homeFragment) {
                        ((InitListener) baseBindingFragment).onInitSuccess();
                    }

                    // Static flag, set before the request is queued, so the configuration is
                    // requested at most once while the class stays loaded, even if initialization
                    // succeeds again.
                    if (!ConfigLoader.requested) {
                        ConfigLoader.requested = true;
                        ConfigLoader.api.getConfiguration("route_recorder", "5.7").enqueue(new ConfigCallback(10));
                    }

                    RouteRecordApp app = RouteRecordApp.instance;
                    String currentLang = LanguageRegistry.currentLanguage();
                    // Runs once the ads for currentLang are settled: at once when nothing needs
                    // fetching, or through the response handler after a request.
                    SwitchRunnable onFinished = new SwitchRunnable(23, currentLang, app);
                    // Ads are fetched again when they were loaded for another language or the list
                    // is empty; e.g. loadedKey "en" with current "de" triggers a request.
                    if (!CurrentAd.loadedKey.equals(currentLang) || ((Collection) AdRepository.ads).isEmpty()) {
                        // A request already under way is not duplicated; onFinished runs at once
                        // instead.
                        if (DialogUtils.isLoading) {
                            onFinished.run();
                        } else {
                            // Set before the thread starts, so a second init arriving meanwhile
                            // takes the branch above.
                            DialogUtils.isLoading = true;
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("app_bundle_id", "com.rayo.routerecorder");
                            jSONObject.put("device_id", CommonUtils.getDeviceId(app));
                            jSONObject.put("os", "ANDROID");
                            String country = CommonUtils.getCountryName(app);
                            if (country != null) {
                                // Locale.ROOT keeps the upper-casing independent of the device
                                // locale; an unknown country is sent as an empty string.
                                country = country.toUpperCase(Locale.ROOT);
                                country.getClass();
                            } else {
                                country = "";
                            }
                            jSONObject.put("country", country);
                            jSONObject.put("seen_advertise_ids", CommonUtils.getSeenAdvertiseIds());
                            jSONObject.put("slug", "route_recorder");
                            jSONObject.put("language", currentLang);
                            jSONObject.toString();
                            // The ad-serve request runs on its own thread; ServiceCallbackHandler
                            // 12 gets the reply together with the language and onFinished.
                            new Thread(new DispatchTask2("v1/ad-serve", jSONObject, new ServiceCallbackHandler(12, currentLang, onFinished, false), 3)).start();
                        }
                    } else {
                        onFinished.run();
                    }
                    return Unit.INSTANCE;
                }

                case 12: {
                    OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    callback.getClass();
                    ActivityRecordRouteBinding binding = host.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean isOpen = binding.drawerLayout.isDrawerOpen(8388611);
                    // An open drawer takes the back press and is only closed.
                    if (isOpen) {
                        ActivityRecordRouteBinding drawerBinding = host.binding;
                        if (drawerBinding != null) {
                            drawerBinding.drawerLayout.closeDrawers();
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // On another screen than home, back goes to the record screen instead of leaving.
                    if (NavState.selectedTab != 0) {
                        host.navigateToDestination(R.id.recordRouteFragment);
                        return Unit.INSTANCE;
                    }

                    RouteViewModel routeRepository = host.routeViewModel;
                    if (routeRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
                        throw null;
                    }
                    // While recording, the task goes to the background so recording goes on;
                    // otherwise the callback disables itself before dispatching again, so the
                    // dispatcher skips it and does not loop back here.
                    if (routeRepository.isRecording) {
                        host.moveTaskToBack(true);
                    } else {
                        callback.setEnabled(false);
                        host.getOnBackPressedDispatcher().onBackPressed();
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    Boolean expired = (Boolean) obj;
                    RecordRouteActivity host = activity;
                    int entryState = RecordRouteActivity.defaultMode;
                    // Only TRUE acts: the upload lock is released, the UI goes to logged out and a
                    // long toast reports the expired session; FALSE or null do nothing.
                    if (Intrinsics.areEqual(expired, Boolean.TRUE)) {
                        SyncApiRepository.uploadLock.setValue(Boolean.FALSE);
                        host.updateLoginUi(false, true);
                        Toast.makeText(host, host.getString(R.string.session_expired), Toast.LENGTH_LONG).show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets the compiler see this path end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast does nothing
        // at run time and the original Throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }
}
