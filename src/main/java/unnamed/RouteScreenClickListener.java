/*
 * Handles every click on the route detail screen with one listener class, choosing the behaviour
 * from the action code given at construction. The actions go back, open the rename sheet, gate
 * export behind premium and storage permissions, start playback or route following, centre the map
 * on the last location, and show the map-type sheet for any other code. Each branch reads the
 * activity's state (route, stops, prices, map) at click time rather than at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.FollowRouteActivity;
import com.ralvedor.activities.PlayRouteActivity;
import com.ralvedor.activities.ShowRouteActivity;
import com.ralvedor.entity.LocationRoute;
import com.ralvedor.service.ForegroundLocationService;
import com.rayo.routerecorder.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public final class RouteScreenClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 back, 1 rename, 2 export, 3 play, 4 follow, 5 my location,
     * anything else map type.
     */
    public final int action;
    public final ShowRouteActivity activity;

    public RouteScreenClickListener(ShowRouteActivity showRouteActivity, int i) {
        this.action = i;
        this.activity = showRouteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                ShowRouteActivity screen = this.activity;
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                screen.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ShowRouteActivity screen = this.activity;
                LocationRoute locationRoute = screen.route;
                // Reading route before it has been set throws
                // UninitializedPropertyAccessException; the following throw is never reached.
                if (locationRoute == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("route");
                    throw null;
                }
                // String.valueOf turns a null route name into the text "null" rather than failing.
                String string = String.valueOf(locationRoute.getRouteName());
                SaveRouteListener renameCallback = screen.renameCallback;
                FragmentManager supportFragmentManager = screen.getSupportFragmentManager();
                supportFragmentManager.getClass();
                // Opens the details sheet in EDIT mode with the current name and hands it the
                // activity's renameCallback.
                RouteDetailsSheets.show(string, EditMode.EDIT, renameCallback, supportFragmentManager, null);
                return;
            }
            case 2: {
                ShowRouteActivity screen = this.activity;
                // Users who are not premium get the purchase flow instead of export.
                if (!RouteRecordApp.isPremium()) {
                    screen.loadPremiumPrices();
                    String str = screen.monthlyPrice;
                    // Prices are read right after loadPremiumPrices; if all three are still null,
                    // products are refreshed and a loading toast is shown instead of a dialog.
                    if (str == null && screen.premiumPrice == null && screen.oneTimePrice == null) {
                        BillingLifecycle billingLifecycle = screen.billingManager;
                        if (billingLifecycle != null) {
                            billingLifecycle.refreshProductDetails();
                        }
                        Toast.makeText(screen, R.string.billing_products_loading, Toast.LENGTH_SHORT).show();
                    } else {
                        // The holder is filled only after the dialog is created, so the listener
                        // built before it can still reach the dialog through the shared reference.
                        Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                        BillingDialogListener listener = new BillingDialogListener(28, screen, dialogHolder, false);
                        String str2 = screen.premiumPrice;
                        String str3 = screen.oneTimePrice;
                        FragmentManager supportFragmentManager = screen.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        dialogHolder.element = ExceptionCatcher.showPurchaseDialog(str, str2, str3, listener, supportFragmentManager);
                    }
                } else if (Build.VERSION.SDK_INT >= 29) {
                    screen.showExportSheet();
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new PermissionRequest("android.permission.READ_EXTERNAL_STORAGE", Objects.requireNonNull(screen.getString(R.string.read_storage_permission_text))));
                    arrayList.add(new PermissionRequest("android.permission.WRITE_EXTERNAL_STORAGE", Objects.requireNonNull(screen.getString(R.string.write_storage_permission_text))));
                    // Below API 29, export opens only when requestPermissions returns true for the
                    // read and write storage requests.
                    if (Build.VERSION.SDK_INT >= 32 || ResultKtKt.requestPermissions(screen, arrayList)) {
                        screen.showExportSheet();
                    }
                }
                return;
            }
            case 3: {
                ShowRouteActivity screen = this.activity;
                // A 1000 ms debounce shared with case 4 through ClickDebouncer.lastClickTime. Taps at
                // 5000 ms and 5600 ms start playback only once.
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) {
                    return;
                }
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                // With fewer than two stops there is nothing to play, but the debounce time has
                // already been updated, so a second tap within 1000 ms is ignored too.
                if (screen.routeStops.size() < 2) {
                    return;
                }
                Intent intent = new Intent(screen, (Class<?>) PlayRouteActivity.class);
                LocationRoute locationRoute = screen.route;
                if (locationRoute != null) {
                    // The whole route travels as the "route" extra, so LocationRoute must be a
                    // type that putExtra accepts, such as Parcelable or Serializable.
                    intent.putExtra("route", locationRoute);
                    screen.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("route");
                    throw null;
                }
            }
            case 4: {
                ShowRouteActivity screen = this.activity;
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) {
                    return;
                }
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                if (screen.routeStops.size() < 2) {
                    return;
                }
                boolean isRunning = ForegroundLocationService.isRunning;
                // While tracking is active, following is refused with a message dialog.
                if (ResultKtKt.isTracking()) {
                    String string2 = screen.getString(R.string.recording_in_progress);
                    string2.getClass();
                    String string3 = screen.getString(R.string.stop_recording_before_follow_route);
                    string3.getClass();
                    String string4 = screen.getString(R.string.ok);
                    string4.getClass();
                    DialogUtils.showMessageDialog(screen, string2, string3, string4, new DialogClickListener(8));
                    return;
                } else if (ContextCompat.checkSelfPermission(screen, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(screen, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    String string5 = screen.getString(R.string.location_required_to_follow);
                    string5.getClass();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
                    alertDialogBuilder.setMessage(string5);
                    alertDialogBuilder.setPositiveButton(screen.getString(R.string.turn_on), new ClickCallbackOnTurnOn(screen, 400));
                    alertDialogBuilder.setNegativeButton(screen.getString(R.string.cancel), new DismissListener(0));
                    // Cancelling is disabled on both the builder and the created dialog and
                    // outside touches are ignored, so only the two buttons close it.
                    alertDialogBuilder.setCancelable(false);
                    Dialog dialog = alertDialogBuilder.create();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                } else {
                    Intent intent = new Intent(screen, (Class<?>) FollowRouteActivity.class);
                    LocationRoute locationRoute = screen.route;
                    if (locationRoute != null) {
                        intent.putExtra("route", locationRoute);
                        screen.startActivity(intent);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("route");
                        throw null;
                    }
                }
            }
            case 5: {
                ShowRouteActivity screen = this.activity;
                LatLng latLng = screen.lastLocation;
                // A known last location animates the camera to it at zoom 15; if the map is not
                // ready yet, the tap does nothing.
                if (latLng != null) {
                    GoogleMap googleMap = screen.map;
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                    }
                    return;
                }
                try {
                    // With no cached point, the fused provider's last location is fetched, and on
                    // success it goes to the screen's callback with code 1.
                    Task lastLocation = LocationServices.getFusedLocationProviderClient(screen).getLastLocation();
                    RouteActivityCallback callback = new RouteActivityCallback(screen, 1);
                    lastLocation.addOnSuccessListener(new MultiDispatchCallback(callback, 14)).getClass();
                    return;
                } catch (SecurityException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                ShowRouteActivity screen = this.activity;
                FragmentManager supportFragmentManager = screen.getSupportFragmentManager();
                supportFragmentManager.getClass();
                RouteActivityCallback callback = new RouteActivityCallback(screen, 0);
                MapTypeBottomSheet mapTypeBottomSheet = new MapTypeBottomSheet();
                // The screen's callback with code 0 is registered as the sheet's map-type
                // selection handler.
                mapTypeBottomSheet.setOnMapTypeSelected(callback);
                // The tag "BottomSheetMapType" names the sheet in the fragment manager.
                mapTypeBottomSheet.show(supportFragmentManager, "BottomSheetMapType");
                return;
            }
        }
    }
}
