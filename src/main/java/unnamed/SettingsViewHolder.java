/*
 * Binds the settings screen layout and handles taps on its rows. The constructor resolves the
 * views into a 57-slot array using the static id-to-slot table, keeps typed references to rows and
 * labels, and builds one click listener per row, each carrying a row id from 1 to 11. Rebinds are
 * driven by dirtyFlags: the constructor sets the listener bit and requests a rebind,
 * setPrimaryText sets its own text bit, and executeBindings clears the bits to attach listeners
 * and write the two text values into the distance and language labels. Taps come back through
 * onClick with the row id, which opens the matching dialog, system screen or background task on
 * the host fragment. Most branches share one static debounce timestamp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.card.MaterialCardView;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.service.ForegroundLocationService;
import com.rayo.routerecorder.R;

import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingsViewHolder extends DataBindingBase implements SettingsClickListener.Listener {
    /**
     * Maps a layout view id to its slot in the array returned by mapBindings. Entries cover slots
     * 14 through 56, so the rows and value labels read from slots 0 to 13 do not appear in this
     * table.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Text that executeBindings writes into tvDistanceValue when bit 2 or bit 8 of dirtyFlags is
     * set. setPrimaryText assigns it.
     */
    public String primaryText;
    /**
     * Text that executeBindings writes into tvLanguageValue when bit 4 or bit 8 of dirtyFlags is
     * set.
     */
    public String secondaryText;
    /**
     * Fragment that handles the taps. Each branch of onClick that acts checks it for null and does
     * nothing while it is unset.
     */
    public SettingsFragment host;

    public final MaterialCardView cardAccountSection;
    public final ConstraintLayout rowAdPrivacy;
    public final ConstraintLayout rowBattery;
    public final ConstraintLayout rowLanguage;
    public final ConstraintLayout rowChangePassword;
    public final ConstraintLayout rowConsume;
    public final MaterialCardView cardDebugSection;
    public final ConstraintLayout rowDeleteAccount;
    public final ConstraintLayout rowDistance;
    public final ConstraintLayout rowEditProfile;
    public final MaterialCardView cardPolicySection;
    public final ConstraintLayout rowRate;
    public final ConstraintLayout rowRestore;
    public final ConstraintLayout rowShare;
    public final View dividerChangePassword;
    public final View dividerEditProfile;
    public final NestedScrollView scrollSettings;
    public final View statusBarScrim;
    public final SwitchCompat switchBatteryUnrestricted;
    public final TextView tvAccountSection;
    public final TextView tvDebugSection;
    public final TextView tvDistanceValue;
    public final TextView tvLanguageValue;
    public final TextView tvPolicySection;
    /**
     * Pending-change bitmask, read and written inside synchronized(this). Bit 2 marks primaryText,
     * bit 4 marks secondaryText, and bit 8 marks the initial listener wiring and also forces both
     * texts. Zero means nothing is pending.
     */
    public long dirtyFlags;

    /**
     * One listener per clickable row. The first constructor argument is the id that onClick
     * switches on.
     */
    public final SettingsClickListener adPrivacyClickListener;
    public final SettingsClickListener consumeClickListener;
    public final SettingsClickListener batteryClickListener;
    public final SettingsClickListener editProfileClickListener;
    public final SettingsClickListener languageClickListener;
    public final SettingsClickListener changePasswordClickListener;
    public final SettingsClickListener rateClickListener;
    public final SettingsClickListener shareClickListener;
    public final SettingsClickListener deleteAccountClickListener;
    public final SettingsClickListener restoreClickListener;
    public final SettingsClickListener distanceClickListener;

    static {
        viewIdIndexes.put(R.id.statusBarScrim, 14);
        viewIdIndexes.put(R.id.scrollSettings, 15);
        viewIdIndexes.put(R.id.flLanguageIcon, 16);
        viewIdIndexes.put(R.id.tvChangeLang, 17);
        viewIdIndexes.put(R.id.ivLanguageChevron, 18);
        viewIdIndexes.put(R.id.flDistanceIcon, 19);
        viewIdIndexes.put(R.id.tvDistanceLabel, 20);
        viewIdIndexes.put(R.id.ivDistanceChevron, 21);
        viewIdIndexes.put(R.id.flBatteryIcon, 22);
        viewIdIndexes.put(R.id.tvBatteryUnrestricted, 23);
        viewIdIndexes.put(R.id.switchBatteryUnrestricted, 24);
        viewIdIndexes.put(R.id.flShareIcon, 25);
        viewIdIndexes.put(R.id.tvShareAppLabel, 26);
        viewIdIndexes.put(R.id.ivShareChevron, 27);
        viewIdIndexes.put(R.id.flRateIcon, 28);
        viewIdIndexes.put(R.id.tvRateAppLabel, 29);
        viewIdIndexes.put(R.id.ivRateChevron, 30);
        viewIdIndexes.put(R.id.flRestoreIcon, 31);
        viewIdIndexes.put(R.id.tvRestorePurchasesLabel, 32);
        viewIdIndexes.put(R.id.ivRestoreChevron, 33);
        viewIdIndexes.put(R.id.tvDebugSection, 34);
        viewIdIndexes.put(R.id.cardDebugSection, 35);
        viewIdIndexes.put(R.id.flConsumeIcon, 36);
        viewIdIndexes.put(R.id.tvConsumePurchasesLabel, 37);
        viewIdIndexes.put(R.id.ivConsumeChevron, 38);
        viewIdIndexes.put(R.id.tvAccountSection, 39);
        viewIdIndexes.put(R.id.cardAccountSection, 40);
        viewIdIndexes.put(R.id.flEditProfileIcon, 41);
        viewIdIndexes.put(R.id.tvEditProfile, 42);
        viewIdIndexes.put(R.id.ivEditProfileChevron, 43);
        viewIdIndexes.put(R.id.dividerEditProfile, 44);
        viewIdIndexes.put(R.id.flChangePasswordIcon, 45);
        viewIdIndexes.put(R.id.tvChangePassword, 46);
        viewIdIndexes.put(R.id.ivChangePasswordChevron, 47);
        viewIdIndexes.put(R.id.dividerChangePassword, 48);
        viewIdIndexes.put(R.id.flDeleteIcon, 49);
        viewIdIndexes.put(R.id.tvDeleteAccount, 50);
        viewIdIndexes.put(R.id.ivDeleteChevron, 51);
        viewIdIndexes.put(R.id.tvPolicySection, 52);
        viewIdIndexes.put(R.id.cardPolicySection, 53);
        viewIdIndexes.put(R.id.flAdPrivacyIcon, 54);
        viewIdIndexes.put(R.id.tvAdPrivacyLabel, 55);
        viewIdIndexes.put(R.id.ivAdPrivacyChevron, 56);
    }

    public SettingsViewHolder(View root) {
        super(root, 0, null);
        Object[] bindings;

        // Resolves the inflated views into a 57-element array, with ids from the table placed at
        // their slots. Each field below casts its own slot, so moving a view to another slot means
        // updating both the table and these indexes.
        bindings = DataBindingBase.mapBindings(
                root,
                57,
                SettingsViewHolder.viewIdIndexes);

        // The casts assume the layout's view types. A view of the wrong type at a slot throws
        // ClassCastException during construction.
        this.cardAccountSection = (MaterialCardView) bindings[40];
        this.rowAdPrivacy = (ConstraintLayout) bindings[13];
        this.rowBattery = (ConstraintLayout) bindings[5];
        this.rowLanguage = (ConstraintLayout) bindings[1];
        this.rowChangePassword = (ConstraintLayout) bindings[11];
        this.rowConsume = (ConstraintLayout) bindings[9];
        this.cardDebugSection = (MaterialCardView) bindings[35];
        this.rowDeleteAccount = (ConstraintLayout) bindings[12];
        this.rowDistance = (ConstraintLayout) bindings[3];
        this.rowEditProfile = (ConstraintLayout) bindings[10];
        this.cardPolicySection = (MaterialCardView) bindings[53];
        this.rowRate = (ConstraintLayout) bindings[7];
        this.rowRestore = (ConstraintLayout) bindings[8];
        this.rowShare = (ConstraintLayout) bindings[6];
        this.dividerChangePassword = (View) bindings[48];
        this.dividerEditProfile = (View) bindings[44];
        this.scrollSettings = (NestedScrollView) bindings[15];
        this.statusBarScrim = (View) bindings[14];
        this.switchBatteryUnrestricted = (SwitchCompat) bindings[24];
        this.tvAccountSection = (TextView) bindings[39];
        this.tvDebugSection = (TextView) bindings[34];
        this.tvDistanceValue = (TextView) bindings[4];
        this.tvLanguageValue = (TextView) bindings[2];
        this.tvPolicySection = (TextView) bindings[52];
        // Every bit is set while construction runs. The synchronized block further down narrows
        // this to the listener bit 8 before the first rebind.
        this.dirtyFlags = 0xffffffffffffffffL;

        // The bound rows, the root FrameLayout and both value labels have their plain tags set to
        // null. The root view then receives this holder under R.id.dataBinding, so code that holds
        // only the view can retrieve its binding.
        this.rowAdPrivacy.setTag(null);
        this.rowBattery.setTag(null);
        this.rowLanguage.setTag(null);
        this.rowChangePassword.setTag(null);
        this.rowConsume.setTag(null);
        this.rowDeleteAccount.setTag(null);
        this.rowDistance.setTag(null);
        this.rowEditProfile.setTag(null);
        this.rowRate.setTag(null);
        this.rowRestore.setTag(null);
        this.rowShare.setTag(null);
        // Slot 0 is the root FrameLayout. It has no field and is used here only to clear its tag.
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        this.tvDistanceValue.setTag(null);
        this.tvLanguageValue.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Row ids are 1 language, 2 distance, 3 battery, 4 share, 5 rate, 6 restore, 7 consume, 8
        // edit profile, 9 change password, 10 delete account and 11 ad privacy. onClick relies on
        // this numbering, so the ids must stay unique and match its cases.
        this.adPrivacyClickListener = new SettingsClickListener(11, 1, this);
        this.consumeClickListener = new SettingsClickListener(7, 1, this);
        this.batteryClickListener = new SettingsClickListener(3, 1, this);
        this.editProfileClickListener = new SettingsClickListener(8, 1, this);
        this.languageClickListener = new SettingsClickListener(1, 1, this);
        this.changePasswordClickListener = new SettingsClickListener(9, 1, this);
        this.rateClickListener = new SettingsClickListener(5, 1, this);
        this.shareClickListener = new SettingsClickListener(4, 1, this);
        this.deleteAccountClickListener = new SettingsClickListener(10, 1, this);
        this.restoreClickListener = new SettingsClickListener(6, 1, this);
        this.distanceClickListener = new SettingsClickListener(2, 1, this);

        synchronized (this) {
            // Setting only bit 8 makes the first executeBindings attach all listeners. Because 8
            // lies inside both text masks, that pass also writes the current primaryText and
            // secondaryText, which are still null at this point.
            this.dirtyFlags = 8L;
        }
        // Schedules executeBindings instead of running it now. hasPendingBindings reports true
        // until that pass clears the flags.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String primaryText;
        String secondaryText;

        // The snapshot and clear happen under the same lock the setter uses. A change that arrives
        // mid-bind therefore sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        primaryText = this.primaryText;
        secondaryText = this.secondaryText;
        // Worked masks: after the constructor, flags is 8, giving 8 & 10 = 8 and 8 & 12 = 8, so
        // both labels are written. After setPrimaryText alone, flags is 2, giving 2 & 10 = 2 but 2
        // & 12 = 0, so only tvDistanceValue changes.
        long primaryTextDirty = flags & 10L;
        long secondaryTextDirty = flags & 12L;
        boolean listenersDirty = (flags & 8L) != 0L;

        // Click listeners are attached only on the initial bind
        if(listenersDirty) {
            this.rowAdPrivacy.setOnClickListener(this.adPrivacyClickListener);
            this.rowBattery.setOnClickListener(this.batteryClickListener);
            this.rowLanguage.setOnClickListener(this.languageClickListener);
            this.rowChangePassword.setOnClickListener(this.changePasswordClickListener);
            this.rowConsume.setOnClickListener(this.consumeClickListener);
            this.rowDeleteAccount.setOnClickListener(this.deleteAccountClickListener);
            this.rowDistance.setOnClickListener(this.distanceClickListener);
            this.rowEditProfile.setOnClickListener(this.editProfileClickListener);
            this.rowRate.setOnClickListener(this.rateClickListener);
            this.rowRestore.setOnClickListener(this.restoreClickListener);
            this.rowShare.setOnClickListener(this.shareClickListener);
        }

        if(primaryTextDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceValue, primaryText);
        }

        if(secondaryTextDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguageValue, secondaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the lock so it sees a clear made by an executeBindings on another thread.
        // Any set bit counts as pending.
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int direction) {
        SettingsFragment host;

        switch(direction) {
            case 1: {
                host = this.host;
                if(host != null) {
                    boolean flag = ForegroundLocationService.isRunning;
                    // While a recording is in progress, the language picker is withheld and a
                    // single-button message dialog is shown instead. Its callback returns Unit and
                    // does nothing.
                    if(TrackingState.isTracking()) {
                        Context context = host.requireContext();
                        // The getClass() results are discarded. Each call throws
                        // NullPointerException if its receiver is null, before any dialog is
                        // built.
                        context.getClass();
                        String title = host.getString(R.string.recording_in_progress);
                        title.getClass();
                        String stopRecord = host.getString(R.string.stop_recording_before_language_change);
                        stopRecord.getClass();
                        String ok = host.getString(R.string.ok);
                        ok.getClass();

                        kotlin.jvm.functions.Function0<kotlin.Unit> fr = () -> kotlin.Unit.INSTANCE;
                        DialogUtils.showMessageDialog(context, title, stopRecord, ok, fr,null, null);

                    } else {
                        String tag = LanguageSelectionDialog.TAG;
                        FragmentManager supportFragmentManager = host.getChildFragmentManager();
                        supportFragmentManager.getClass();

                        // The picker gets search turned on and the host as selectedItem. It is
                        // shown on the host's child fragment manager under the dialog's own TAG.
                        LanguageSelectionDialog dialog = new LanguageSelectionDialog();
                        dialog.searchVisible=true;
                        dialog.selectedItem=host;
                        dialog.show(supportFragmentManager, LanguageSelectionDialog.TAG);
                    }

                    return;
                }

                break;
            }
            case 2: {
                host = this.host;
                // Taps within one second of the previous one are ignored
                if(host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    // ClickDebouncer.lastClickTime is a single static shared by every guarded row. A tap
                    // at 5000 ms blocks any guarded row until 6000 ms, and a tap at exactly 6000
                    // ms is accepted because the test is >=.
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    // The distance dialog is shown on the child fragment manager with the host
                    // assigned to its host field. setCancelable(true) lets back or an outside tap
                    // dismiss it.
                    FragmentManager supportFragmentManager2 = host.getChildFragmentManager();
                    supportFragmentManager2.getClass();

                    InfoDialogFragment infoFragment = new InfoDialogFragment();
                    infoFragment.host=host;
                    infoFragment.setCancelable(true);
                    infoFragment.show(supportFragmentManager2, "ts0");

                    return;
                }
                break;
            }
            case 3: {
                host = this.host;
                // Same one-second debounce as the distance row, using the same static timestamp.
                // Tapping distance and then battery within a second drops the second tap.
                if (host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    // "power" is the POWER_SERVICE name. The branch below depends on whether the
                    // app is already exempt from battery optimization.
                    Object systemService = host.requireContext().getSystemService("power");
                    systemService.getClass();

                    PowerManager powerManager = (PowerManager) systemService;
                    String packageName = host.requireContext().getPackageName();
                    boolean ignoringOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);
                    // Already exempt: open the system-wide optimization list. If no activity
                    // handles that intent, fall back to the host's app settings screen.
                    if (ignoringOptimizations) {
                        try {
                            host.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                        } catch (Exception e) {
                            host.openAppSettings();
                        }
                    } else {
                        try {
                            // Not exempt: ask for the exemption directly with a "package:" URI
                            // naming this app. If that throws, try the optimization list and then
                            // the app settings, so each failure steps down one level.
                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            StringBuilder sb = new StringBuilder();
                            sb.append("package:");
                            sb.append(host.requireContext().getPackageName());
                            String uriString = sb.toString();
                            Uri parsedUri = Uri.parse(uriString);
                            parsedUri.getClass();

                            intent.setData(parsedUri);
                            host.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                host.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                            } catch (Exception e1) {
                                host.openAppSettings();
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                host = this.host;
                if (host != null) {
                    // Share has no debounce. It sends plain text through a chooser titled "Share
                    // App", built around the store listing URL for the activity's package name.
                    Intent intent = new Intent("android.intent.action.SEND").setType("text/*");

                    // Arrays.copyOf of a one-element array keeps the same single argument, so %s
                    // receives the package name.
                    String format = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{host.getMActivity().getPackageName()}, 1));
                    Uri parsedUri = Uri.parse(format);
                    parsedUri.getClass();

                    intent.putExtra("android.intent.extra.TEXT", "Checkout this app for Route Recording : " + parsedUri);
                    host.startActivity(Intent.createChooser(intent, "Share App"));
                }
                break;
            }
            case 5: {
                host = this.host;
                if (host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    Context context = host.requireContext();
                    context.getClass();
                    // The listing URL is rebuilt from the package name of requireContext and
                    // opened with a VIEW intent on that context.
                    String format = String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{host.requireContext().getPackageName()}, 1));

                    try {
                        if (format.length() > 0) {
                            Log.d("TAG", "openLink: " + format);
                            Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(format)));
                            context.startActivity(intent);

                        }
                    } catch (Exception e) {
                        // If no app can handle the VIEW intent, the resulting
                        // ActivityNotFoundException is caught here and only printed, so the tap
                        // produces no visible result.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 6: {
                host = this.host;
                if (host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    // Restore runs as a coroutine on the view's lifecycle scope, so it is
                    // cancelled when the fragment's view is destroyed. The app-wide billing
                    // lifecycle and an AuthListener for the host are passed into the launched
                    // block.
                    BillingLifecycle lifecycle = RouteRecordApp.instance.getBillingLifecycle();
                    LifecycleOwner viewLifecycleOwner = host.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                    AuthListener listener = new AuthListener(host);

                    SuspendStepper suspendTask = new SuspendStepper(lifecycle, null, 4);
                    PremiumAction wrapper = new PremiumAction(2, 0, listener);
                    // CoroutineStart.DEFAULT with EmptyCoroutineContext schedules the block at
                    // once on the scope's own dispatcher.
                    BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(wrapper, suspendTask,null, 6));

                }
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                host = this.host;
                if(host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    // The timestamp is set even when the dialog is not shown because isStateSaved() returned
                    // true.
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    FragmentManager supportFragmentManager3 = host.getChildFragmentManager();
                    supportFragmentManager3.getClass();

                    DispatchAdapter listener2 = new DispatchAdapter(host, 15);
                    EditProfileDialog editFragment = new EditProfileDialog();
                    editFragment.listener = listener2;
                    editFragment.setCancelable(true);
                    // Showing a dialog after the manager has saved its state would throw
                    // IllegalStateException, so the dialog is skipped in that case. The tap still
                    // counts toward the debounce.
                    boolean exists = supportFragmentManager3.isStateSaved();
                    if(!exists) {
                        editFragment.show(supportFragmentManager3, "ws0");
                    }
                }
                break;
            }
            case 9: {
                host = this.host;
                if(host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    FragmentManager supportFragmentManager6 = host.getChildFragmentManager();
                    supportFragmentManager6.getClass();

                    ChangePasswordDialog profileFragment = new ChangePasswordDialog();
                    profileFragment.setCancelable(true);

                    // Same state-saved guard as the edit-profile row. When the guard blocks,
                    // control reaches the break and the method ends without showing anything.
                    boolean exists5 = supportFragmentManager6.isStateSaved();
                    if(!exists5) {
                        profileFragment.show(supportFragmentManager6, "rs0");
                        return;
                    }
                }
                break;
            }
            case 10: {
                host = this.host;

                if (host != null && SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime >= 1000L) {
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                    // Deleting the account requires a logged-in sync session. Without one, a short
                    // toast is shown and nothing else happens.
                    boolean isLoggedIn = SyncApiRepository.isLoggedIn();
                    if (!isLoggedIn) {
                        Toast.makeText(host.requireContext(), R.string.sync_login_required, Toast.LENGTH_SHORT).show();
                    } else {
                        Context context = host.requireContext();
                        context.getClass();

                        DeleteAccountListener listener = new DeleteAccountListener(host,5);
                        // Confirmation dialog: the positive button runs DeleteAccountListener for
                        // the host, and the negative button has a null listener, so it only
                        // dismisses.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(true);

                        builder.setTitle(R.string.delete_account);
                        builder.setMessage(R.string.delete_account_confirm_message);
                        builder.setPositiveButton(R.string.delete_account, listener);
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.create().show();
                    }
                }
                break;
            }
            case 11: {
                host = this.host;
                // Ad privacy has no debounce and reopens the consent options form on every tap.
                // ConsentRequest wraps the activity and a do-nothing Unit callback, and is passed
                // as the form's dismissal listener.
                if (host != null) {
                    Activity activity = host.getMActivity();
                    kotlin.jvm.functions.Function0<kotlin.Unit> provider = () -> kotlin.Unit.INSTANCE;

                    ConsentRequest formListener = new ConsentRequest(
                            activity,
                            provider);

                    com.google.android.ump.UserMessagingPlatform.showPrivacyOptionsForm(activity, formListener);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the value before setting bit 2 under the lock, so the next executeBindings reads the
     * new text. Bit 2 selects tvDistanceValue in that pass.
     */
    public final void setPrimaryText(String text) {
        this.primaryText = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.invalidateAll();
        this.requestRebind();
    }

}
