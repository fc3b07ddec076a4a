/*
 * Shows a permission screen before route recording, then reacts to the results of location
 * permission requests made with request code 123. onCreate looks up each required view by hand,
 * stores them in the binding and sets icons and labels on the three feature rows. It fades in the
 * text, feature list and button after a delay, and gives both buttons PermissionClickListener
 * instances. onRequestPermissionsResult decides between navigateToRecordRoute, a new request for
 * fine location, and showSettingsRationale. navigateToRecordRoute may first ask for notification
 * permission through a launcher whose result goes to MultiDispatchCallback, not to
 * onRequestPermissionsResult.
 */
package com.ralvedor.activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.rayo.routerecorder.R;

import java.util.HashMap;
import java.util.List;

import unnamed.ActivityPermissionsBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import com.ralvedor.baseClasses.BaseActivity;
import kotlin.collections.CollectionsKt;
import androidx.core.app.ActivityCompat;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import android.graphics.Color;
import unnamed.EdgeToEdgeUtils;
import unnamed.AppLocale;
import unnamed.JobRegistry;
import androidx.viewbinding.ViewBindings;
import unnamed.MultiDispatchCallback;
import unnamed.PermissionClickListener;
import unnamed.FadeInRunnable;
import unnamed.SettingsOpenListener;

/**
 * Depends on onCreate running before any other member reads binding, since every read below checks
 * binding for null and throws if it is missing.
 */
public final class PermissionsActivity extends BaseActivity {
    /**
     * Null until onCreate builds it from the inflated layout; each later read throws the
     * uninitialized-property exception if it is still null.
     */
    public ActivityPermissionsBinding binding;
    public static final int NONE = 0;
    /**
     * Registered as a field initializer so that registration happens while the activity is being
     * constructed, because ActivityResultLauncher registration must happen before the activity
     * reaches STARTED.
     */
    public final ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new MultiDispatchCallback(this, 7));

    /**
     * Every resource the activity resolves, including the strings set in onCreate, goes through
     * the context that AppLocale.wrap returns.
     */
    @Override
    public final void attachBaseContext(Context base) {
        // A null base is passed on as a null inner context. Otherwise the context is first wrapped
        // by AppLocale.wrap.
        super.attachBaseContext(new ContextWrapper(base != null ? AppLocale.wrap(base) : null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate with transparent dark-style status and navigation bars, so
        // the layout draws behind the system bars and gets its insets through the EdgeToEdgeUtils
        // calls further down.
        EdgeToEdge.enable(this, SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the root only gets its layout
        // parameters when setContentView attaches it.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_permissions, null, false);
        // Each lookup stores its id before searching, so when a view is missing, control drops to
        // the throw below with id still holding that view's id.
        int id = R.id.btnAllowPermissions;
        MaterialButton btnAllowPermissions = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
        if (btnAllowPermissions != null) {
            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(inflate, id);
            if (btnBack != null) {
                id = R.id.contentContainer;
                LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                if (contentContainer != null) {
                    id = R.id.featureAnalyze;
                    View featureAnalyze = ViewBindings.findChildViewById(inflate, id);
                    if (featureAnalyze != null) {
                        JobRegistry binding = JobRegistry.bind(featureAnalyze);
                        id = R.id.featureRecord;
                        View featureRecord = ViewBindings.findChildViewById(inflate, id);
                        if (featureRecord != null) {
                            JobRegistry binding2 = JobRegistry.bind(featureRecord);
                            id = R.id.featureTrack;
                            View featureTrack = ViewBindings.findChildViewById(inflate, id);
                            if (featureTrack != null) {
                                JobRegistry binding3 = JobRegistry.bind(featureTrack);
                                id = R.id.guideline40;
                                // The guideline, marker image and content container are required
                                // to exist but are not passed to the binding constructor.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, id);
                                if (guideline != null) {
                                    id = R.id.ivPermissionMarker;
                                    ImageView ivPermissionMarker = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                    if (ivPermissionMarker != null) {
                                        id = R.id.layoutFeatures;
                                        LinearLayout layoutFeatures = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                        if (layoutFeatures != null) {
                                            id = R.id.tvPermissionDescription;
                                            TextView tvPermissionDescription = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (tvPermissionDescription != null) {
                                                id = R.id.tvPermissionTitle;
                                                TextView tvPermissionTitle = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                if (tvPermissionTitle != null) {
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    // The three feature rows are passed as JobRegistry
                                                    // wrappers made by JobRegistry.bind, and the later
                                                    // code reads each row's icon and label from them.
                                                    ActivityPermissionsBinding newBinding = new ActivityPermissionsBinding(root, btnAllowPermissions, btnBack, binding, binding2, binding3, layoutFeatures, tvPermissionDescription, tvPermissionTitle);
                                                    this.binding = newBinding;
                                                    // setContentView must come after the binding is
                                                    // assigned, since the code below reads every view
                                                    // through this.binding.
                                                    this.setContentView(root);
                                                    
                                                    ActivityPermissionsBinding localBinding = this.binding;
                                                    if (localBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    
                                                    // Applies EdgeToEdgeUtils.applyMargins to the back
                                                    // button, and the next call applies padding to the
                                                    // whole root.
                                                    EdgeToEdgeUtils.applyMargins((int) 14, (ImageButton) localBinding.btnBack);
                                                    
                                                    localBinding = this.binding;
                                                    if (localBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ConstraintLayout aRoot = (ConstraintLayout) localBinding.root;
                                                    EdgeToEdgeUtils.applyPadding((int) 13, aRoot);
                                                    
                                                    ActivityPermissionsBinding binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Each feature row reuses one row layout, and the
                                                    // drawable and string resources set here decide what
                                                    // the row shows.
                                                    JobRegistry jr = (JobRegistry) binding4.featureRecord;
                                                    ((ImageView) jr.icon).setImageResource(R.drawable.ic_permission_record);
                                                    ((TextView) jr.label).setText(R.string.permission_feature_record);
                                                    
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    jr = (JobRegistry) binding4.featureTrack;
                                                    ((ImageView) jr.icon).setImageResource(R.drawable.ic_permission_track);
                                                    ((TextView) jr.label).setText(R.string.permission_feature_track);
                                                    
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    jr = (JobRegistry) binding4.featureAnalyze;
                                                    ((ImageView) jr.icon).setImageResource(R.drawable.ic_permission_analyze);
                                                    ((TextView) jr.label).setText(R.string.permission_feature_analyze);
                                                    
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    TextView title = (TextView) binding4.tvPermissionTitle;
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    TextView desc = (TextView) binding4.tvPermissionDescription;
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    LinearLayout features = (LinearLayout) binding4.layoutFeatures;
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton btn = (MaterialButton) binding4.btnAllowPermissions;
                                                    
                                                    // Title, description, feature list and allow button
                                                    // start fully transparent. The runnable that
                                                    // receives this same list is posted on the root to
                                                    // run 350 ms later.
                                                    List<View> views = CollectionsKt.listOf(new View[]{title, desc, features, btn});
                                                    for (View v : views) {
                                                        v.setAlpha(0.0f);
                                                    }
                                                    
                                                    localBinding = this.binding;
                                                    if (localBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ConstraintLayout) localBinding.root).postDelayed(new FadeInRunnable(views, 0), 350L);
                                                    
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageButton) binding4.btnBack).setOnClickListener(new PermissionClickListener(this, 0));
                                                    
                                                    binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) binding4.btnAllowPermissions).setOnClickListener(new PermissionClickListener(this, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null, so the message names the
        // resource of the first missing view.
        String resName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Any result whose permission list includes POST_NOTIFICATIONS is ignored here, so
        // notification outcomes never reach the location logic below.
        if (ArraysKt.indexOf(permissions, "android.permission.POST_NOTIFICATIONS") >= 0) {
            return;
        }

        // From API 31 the user can grant approximate location only, so that branch handles coarse
        // and fine results separately. Older versions need every requested permission.
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            // A result with another request code, or with an empty permissions or results array,
            // skips the checks and goes straight to the toast and settings dialog.
            if (requestCode == 123 && permissions.length != 0 && grantResults.length != 0) {
                // A permission listed twice keeps the result that comes later in the arrays,
                // because put overwrites the earlier entry.
                HashMap<String, Integer> permissionMap = new HashMap<>();
                boolean allGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    // fewer results than requested permissions counts as a denial
                    if (i >= grantResults.length) {
                        allGranted = false;
                        break;
                    }
                    permissionMap.put(permissions[i], grantResults[i]);
                }
                
                // Worked example: permissions [FINE, COARSE] with results [0, -1] maps FINE to 0
                // and COARSE to -1. COARSE is not PERMISSION_GRANTED (0), so allGranted becomes
                // false and the user sees the toast and the dialog.
                if (allGranted) {
                    for (String permission : permissions) {
                        Integer result = permissionMap.get(permission);
                        if (result == null || result != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                
                if (allGranted) {
                    this.navigateToRecordRoute();
                    return;
                }
            }
            // Any denial below API 31 shows the toast. The dialog then appears only if
            // showSettingsRationale does not return early.
            Toast.makeText(this, R.string.permissions_denied, Toast.LENGTH_SHORT).show();
            this.showSettingsRationale();
            return;
        }

        // sdkInt >= 31
        if (requestCode == 123 && permissions.length != 0 && grantResults.length != 0) {
            HashMap<String, Integer> permissionMap = new HashMap<>();
            boolean complete = true;
            for (int i = 0; i < permissions.length; i++) {
                // fewer results than requested permissions skips the checks below
                if (i >= grantResults.length) {
                    complete = false;
                    break;
                }
                permissionMap.put(permissions[i], grantResults[i]);
            }
            
            if (complete) {
                // Fine location alone is enough to continue, whatever the result for coarse
                // location.
                if (permissionMap.containsKey("android.permission.ACCESS_FINE_LOCATION")) {
                    Integer fineLocation = permissionMap.get("android.permission.ACCESS_FINE_LOCATION");
                    if (fineLocation != null && fineLocation == PackageManager.PERMISSION_GRANTED) {
                        this.navigateToRecordRoute();
                        return;
                    }
                }
                
                // Worked example: the user picks approximate location, so FINE maps to -1 and
                // COARSE to 0. That asks for fine location alone, and the next result arrives with
                // permissions [FINE]. If it is granted, the user moves on. If not, no COARSE entry
                // exists and control falls to showSettingsRationale.
                if (permissionMap.containsKey("android.permission.ACCESS_COARSE_LOCATION")) {
                    Integer coarseLocation = permissionMap.get("android.permission.ACCESS_COARSE_LOCATION");
                    if (coarseLocation != null && coarseLocation == PackageManager.PERMISSION_GRANTED) {
                        String[] fineLocationPermission = {"android.permission.ACCESS_FINE_LOCATION"};
                        // Reuses request code 123 so the follow-up result comes back into this
                        // same method.
                        ActivityCompat.requestPermissions(this, fineLocationPermission, 123);
                        return;
                    }
                }
            }
        }
        // Reached when fine location was denied and coarse location was not granted, or when the
        // result did not match request code 123 with non-empty arrays.
        this.showSettingsRationale();
    }

    /**
     * Called only from onRequestPermissionsResult after location is usable. Every path through it
     * either starts RecordRouteActivity and finishes this activity, or launches the notification
     * request and leaves this screen open.
     */
    public final void navigateToRecordRoute() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions go
        // straight to the next screen.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            // shouldShowRequestPermissionRationale is false when the permission is already
            // granted, when it was never asked for, or after the user blocked it. In those cases
            // the launcher runs and this method returns without navigating. Only when it is true
            // does the user move on directly.
            if (!this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                return;
            }
            this.startActivity(new Intent(this, RecordRouteActivity.class));
            this.finish();
            return;
        }
        // Below API 33 no notification permission is requested before the route recording screen
        // opens.
        Intent intent = new Intent(this, RecordRouteActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Called after location denial from both API branches of onRequestPermissionsResult.
     */
    public final void showSettingsRationale() {
        // While the system still offers a rationale for fine location, no dialog is shown. The
        // dialog appears only when that call returns false, such as after the user has blocked the
        // permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            return;
        }

        // The positive button runs this listener, built with this activity and the int 2. The
        // dialog is cancelable, so the user can also dismiss it without choosing.
        SettingsOpenListener listener = new SettingsOpenListener(this, 2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.empty);
        builder.setMessage(R.string.never_ask_again_resolution_text);
        builder.setPositiveButton(R.string.settings, listener);
        builder.setNegativeButton((CharSequence) null, null);
        builder.create().show();
    }
}
