/*
 * Hosts the app's main screen: a side drawer menu, a toolbar and a two-level fragment stack for
 * the record, saved-routes, import/export and settings destinations. onCreate binds the layout,
 * fills the menu and wires observers, click listeners, billing and the location tracker. It then
 * navigates home, which seeds the fragment stack. Purchase results, login state and cached ads all
 * edit the shared menuItems list, and every such edit calls notifyDataSetChanged on the menu
 * adapter. Login, sync and import/export are refused while a route is being recorded or
 * the tracking state reports a recording.
 */
package com.ralvedor.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.xe.info;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.helpers.drawerbehavior.AdvanceDrawerLayout;
import com.ralvedor.service.ForegroundLocationService;
import com.rayo.routerecorder.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

import unnamed.ExceptionCatcher;
import unnamed.PremiumAction;
import unnamed.ActivityActions;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.OnBackPressedDispatcherKt;
import unnamed.ActivityLocationListener;
import unnamed.ActivityRecordRouteBinding;
import unnamed.AdItem;
import unnamed.AdRepository;
import unnamed.AppRater;
import com.ralvedor.baseClasses.BaseActivity;
import unnamed.BillingLifecycle;
import unnamed.SuspendStepper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppLocale;
import unnamed.ClickListener;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.DialogClickListener;
import kotlin.jvm.internal.Ref;
import com.ralvedor.customViews.MyProgressDialog;
import unnamed.DialogUtils;
import unnamed.ImportExportFragment;
import unnamed.EdgeToEdgeUtils;
import unnamed.ItemPredicate;
import unnamed.LanguageRegistry;
import unnamed.LaunchBlock;
import unnamed.LegacyMigration;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Lifecycle;
import unnamed.LocationBroadcaster;
import unnamed.LocationCallbackWrapper;
import unnamed.LocationListener;
import unnamed.LogUtils;
import unnamed.SignInDialog;
import unnamed.LoginPromptCallback;
import unnamed.MapPrefs;
import unnamed.MultiViewAdapter;
import unnamed.SideMenuItem;
import unnamed.UpdateAppDialog;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import unnamed.NavState;
import unnamed.NavigationHost;
import unnamed.NavigationRequest;
import unnamed.NetworkMonitor;
import unnamed.RecordRouteCallback;
import unnamed.ObserverWrapper;
import unnamed.OnStopListener;
import unnamed.TrackingState;
import unnamed.PrefsStore;
import com.android.billingclient.api.ProductDetails;
import unnamed.PurchaseListener;
import unnamed.RecordRouteFragment;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.ResultPayload;
import unnamed.ResultWrapper;
import unnamed.RouteListFragment;
import unnamed.RouteViewModel;
import unnamed.ScheduledTask;
import unnamed.BaseFragment;
import unnamed.SettingsFragment;
import kotlin.text.StringsKt;
import unnamed.SyncApiRepository;
import unnamed.SyncCoroutine;
import unnamed.SyncDialog;
import androidx.lifecycle.MutableLiveData;
import unnamed.TopToolbarBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RecordRouteActivity extends BaseActivity implements ActivityActions, PurchaseListener, NavigationHost, LocationListener {
    /**
     * Only declared and initialised here; nothing in this class reads it.
     */
    public static final int defaultMode = 0;

    /**
     * Null until onCreate finishes binding. Every later use re-reads the field and calls
     * Intrinsics.throwUninitializedPropertyAccessException if it is null, so methods that touch views must not run before onCreate has set
     * it.
     */
    public ActivityRecordRouteBinding binding;

    /** The drawer item last picked through a NavigationView (DispatchAdapter kind 2). */
    public int selectedItemId;

    /**
     * Set by navigateToDestination even when the destination opens no screen. The remove-ads and
     * logout entries leave it null.
     */
    public BaseFragment<?> currentFragment;
    /**
     * Holds the home RecordRouteFragment at the bottom and at most one other screen above it. The
     * push and pop rules in navigateToDestination keep the size at 0, 1 or 2.
     */
    public final Stack<BaseFragment<?>> fragmentStack = new Stack<>();

    /**
     * Filled by loadProductIds from the first price tier of the first offer. These values are what
     * launchPurchase passes on to the product query.
     */
    public String monthlyProductId;
    public String premiumProductId;
    public String oneTimeProductId;
    public BillingLifecycle billingManager;

    // menu/login
    public final ArrayList<SideMenuItem> menuItems = new ArrayList<>();

    public boolean loggedIn = false;
    /**
     * Records whether the current purchase flow came from a restore request. onPurchaseResult
     * reads it to decide whether to start a login after a successful purchase.
     */
    public boolean purchaseRequested = false;

    public MyProgressDialog loginDialog;
    public SyncDialog syncDialog;

    /**
     * Limits the silent legacy sign-in to one attempt per activity instance. It is set only once
     * an attempt actually starts.
     */
    public boolean legacyMigrateAttempted = false;

    public List<AdItem> adItems = CollectionsKt.emptyList();
    /**
     * Language the cached ads were shown for. It is compared with the stored ads-language
     * preference when onCreate decides whether the cache can be reused.
     */
    public String adLanguage = "";

    public RecordRouteFragment homeFragment;
    public ImportExportFragment importExportFragment;
    /**
     * When set, it receives every permission result forwarded from onRequestPermissionsResult.
     */
    public BaseFragment<?> permissionHandler;

    public RouteViewModel routeViewModel;
    /**
     * onCreate assigns the same tracker object to both fields. onDestroy uses this one to remove
     * location updates, and onActivityResult uses locationTracker to restart after a resolved
     * request.
     */
    public OnStopListener recordingTracker;
    public OnStopListener locationTracker;

    /**
     * Registered with RouteRecordApp through a weak reference in onCreate. onDestroy clears that
     * registration only if it still points at this exact object.
     */
    public final ActivityLocationListener locationListener =
            new ActivityLocationListener(this);

    public AppRater signInHelper;

    public Integer pendingRequestCode;

    /**
     * Registered in a field initialiser, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> signInLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ResultListener(this, 0)
            );

    /**
     * Builds default sign-in options with email and an ID token requested. The silent sign-in used
     * by the legacy migration takes its options from here.
     */
    public static GoogleSignInOptions buildSignInOptions() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").build();
        options.getClass();
        return options;
    }

    /**
     * Shows a one-button alert whose title is always the recording-in-progress string. Only the
     * message varies, for example the stop-before-login or stop-before-import text.
     */
    public final void showInfoDialog(int messageRes) {
        String title = getString(R.string.recording_in_progress);
        title.getClass();
        String message = getString(messageRes);
        message.getClass();
        String ok = getString(R.string.ok);
        ok.getClass();
        DialogUtils.showMessageDialog(this, title, message, ok, new DialogClickListener(4), null, null);
    }

    // region billing

    public final void launchPurchase(boolean isRestore) {
        // The flag is set before the IDs are reloaded so that onPurchaseResult sees it even if the
        // purchase completes quickly.
        purchaseRequested = isRestore;
        loadProductIds();
        String monthly = monthlyProductId;
        // When none of the three product IDs is known yet, no dialog is shown. The restore flag is
        // cleared, a billing refresh is requested and a loading toast appears, so the user can
        // simply tap again later.
        if (monthly == null && premiumProductId == null && oneTimeProductId == null) {
            purchaseRequested = false;
            BillingLifecycle bm = billingManager;
            if (bm != null) bm.querySkuDetails();
            Toast.makeText(this, R.string.billing_products_loading, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The holder is created empty and handed to the listener first. The dialog returned by
        // showPurchaseDialog is stored in it afterwards, so the listener can reach the dialog through
        // the holder once it exists.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        ResultCallback listener = new ResultCallback(holder, this);
        String premium = premiumProductId;
        String oneTime = oneTimeProductId;
        FragmentManager fm = getSupportFragmentManager();
        fm.getClass();
        holder.element = ExceptionCatcher.showPurchaseDialog(monthly, premium, oneTime, listener, fm);
    }

    @Override
    public final void onPurchaseResult(int purchaseState) {
        // Computed before the flag is cleared below. For example, with purchaseRequested true and
        // state 1 this gives true, then the flag resets to false, and login is attempted later if
        // no account is signed in.
        boolean isRestoreSuccess = purchaseRequested && purchaseState == 1;
        if (purchaseState == 1) purchaseRequested = false;
        RouteRecordApp.instance.getClass();
        // Everything below runs only when the app reports an active subscription. Any other result
        // changes nothing except clearing the flag on state 1.
        if (RouteRecordApp.hasActiveSubscription()) {
            // Removes the upgrade entry from the menu. removeAdsItem also refreshes the logged-out
            // drawer panel, which now shows the login area because premium access holds.
            removeAdsItem();
            RouteViewModel vm = routeViewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
                throw null;
            }
            // The view model must exist here, as onCreate creates it. Otherwise Intrinsics.throwUninitializedPropertyAccessException is
            // called.
            vm.premiumUnlocked.setValue(Boolean.TRUE);
            if (importExportFragment != null) {
                ImportExportFragment iaf = importExportFragment;
                // The fragment is refreshed only while it is attached and has a view. Its pending
                // task then goes ahead when it is one of the exports 1, 4, 5 or 7.
                if (iaf.isAdded() && iaf.getView() != null) {
                    iaf.refreshCurrentItem();
                    int state = iaf.getPendingImportExportTask();
                    if (state == 1 || state == 4 || state == 5 || state == 7)
                        iaf.proceedWithCurrentTask();
                }
            }
            // The thank-you toast and the optional login follow only state 1, whereas the menu and
            // fragment updates above run for any state once a subscription is active.
            if (purchaseState == 1) {
                Toast.makeText(
                        this,
                        getString(R.string.msg_thanks_for_purchase),
                        Toast.LENGTH_LONG).show();
                if (isRestoreSuccess && !SyncApiRepository.isLoggedIn())
                    attemptLogin();
            }
            // Logs the purchase state with a fixed prefix under this class's name as the tag.
            Log.d("com.ralvedor.activities.RecordRouteActivity",
                    "successfullySaveSubscriptionStatus: " + purchaseState);
        }
    }

    public final void verifyPurchase(String token) {
        BillingLifecycle bm = billingManager;
        // A missing billing manager yields null and nothing happens. Only a result of exactly 7
        // triggers onBillingReady.
        Integer res = bm != null ? bm.launchBillingFlow(this, token) : null;
        if (res != null && res.intValue() == 7)
            onBillingReady();
    }

    public final void loadProductIds() {
        BillingLifecycle bm = billingManager;
        if (bm == null)
            return;
        // Each product is looked up by its fixed key in the manager's product map. Missing
        // entries, offers or tiers are skipped without error.
        LinkedHashMap<String, ProductDetails> details = bm.getProductDetailsMap();
        ProductDetails info = details.get("route_record_premium_monthly");
        if (info != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = info.getSubscriptionOfferDetails();
            if (offers != null) {
                ProductDetails.SubscriptionOfferDetails offer = CollectionsKt.firstOrNull(offers);
                if (offer != null) {
                    ProductDetails.PricingPhase phase = CollectionsKt.firstOrNull(
                            offer.getPricingPhases().getPricingPhaseList());
                    // monthlyProductId and premiumProductId are only ever overwritten with a found
                    // value. If the product disappears, the previously loaded ID is kept.
                    if (phase != null)
                        monthlyProductId = phase.getFormattedPrice();
                }
            }
        }
        ProductDetails info2 = details.get("route_record_premium");
        if (info2 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers2 = info2.getSubscriptionOfferDetails();
            if (offers2 != null) {
                ProductDetails.SubscriptionOfferDetails offer2 = CollectionsKt.firstOrNull(
                        offers2);
                if (offer2 != null) {
                    ProductDetails.PricingPhase phase2 = CollectionsKt.firstOrNull(
                            offer2.getPricingPhases().getPricingPhaseList());
                    if (phase2 != null)
                        premiumProductId = phase2.getFormattedPrice();
                }
            }
        }
        ProductDetails info3 = details.get("com.premium.onetime");
        String productId3;
        // Unlike the two IDs above, the one-time ID is always reassigned, and becomes null when
        // the product is absent.
        if (info3 == null) productId3 = null;
        else {
            List<ProductDetails.OneTimePurchaseOfferDetails> oneTimeOffers = info3.getOneTimePurchaseOfferDetailsList();
            ProductDetails.OneTimePurchaseOfferDetails offer3 = oneTimeOffers != null ? CollectionsKt.firstOrNull(oneTimeOffers) : null;
            // Uses the first one-time offer when it carries a product ID, and otherwise falls back
            // to the product's one-time offer. Both missing gives null.
            if (offer3 != null && offer3.getFormattedPrice() != null)
                productId3 = offer3.getFormattedPrice();
            else {
                ProductDetails.OneTimePurchaseOfferDetails def = info3.getOneTimePurchaseOfferDetails();
                productId3 = def != null ? def.getFormattedPrice() : null;
            }
        }
        oneTimeProductId = productId3;
        // After the IDs are read, a billing request runs in a coroutine tied to this activity's
        // lifecycle, so it stops with the activity.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        SuspendStepper action = new SuspendStepper(bm, null, 4);
        PremiumAction callback = new PremiumAction(2, 0, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(callback, action, null, 6));
    }

    // endregion

    // region ads menu

    public final void insertAdMenuItems(List<AdItem> ads) {
        // First clears the entries this predicate matches, then inserts the new list, so the
        // inserted ads replace whatever the predicate removes.
        ItemPredicate predicate = new ItemPredicate(24);
        ArrayList<SideMenuItem> menuItems = this.menuItems;

        CollectionsKt.removeAll(menuItems, predicate);

        // Find the index of item with id == routeListFragment
        Iterator<SideMenuItem> iterator = menuItems.iterator();
        int insertAt = 0;
        while (true) {
            if (iterator.hasNext()) {
                SideMenuItem item = iterator.next();
                if (item.id == R.id.routeListFragment)
                    break;
                insertAt++;
            } else {
                insertAt = -1;
                break;
            }
        }
        // Ads go directly after saved routes, or at the end if it is missing. With the onCreate
        // order Home, Saved routes, Import/export, Premium, Settings, insertAt is 1, so ads land
        // at index 2, ahead of Import/export.
        int insertAt2 = insertAt == -1 ? menuItems.size() : insertAt + 1;

        Iterable adsIterable = ads;
        ArrayList adMenuItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adsIterable, 10));
        // Each ad gets id -1000 minus its position: -1000, -1001, -1002 and so on. These negative
        // values cannot equal the positive app resource IDs the other entries use.
        int index = 0;
        for (Object obj : adsIterable) {
            int i = index + 1;
            // The index only goes negative after integer overflow, which is treated as an error
            // instead of producing wrong IDs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AdItem ad = (AdItem) obj;
            adMenuItems.add(
                    new SideMenuItem(-1000 - index, R.drawable.ic_nav_ad_privacy,
                            ad.title, ad.subtitle, 24));
            index = i;
        }

        // addAll inserts the whole block at one position, keeping the ads in their list order.
        menuItems.addAll(insertAt2, adMenuItems);

        ActivityRecordRouteBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = b.menuList.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void removeAdsItem() {
        ArrayList<SideMenuItem> items = menuItems;
        // Finds the first entry with the removeAds id. At most one entry is removed, and the
        // adapter is notified only if something was removed.
        int idx = -1;
        Iterator<SideMenuItem> it = items.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (it.next().id == R.id.removeAds) {
                idx = i;
                break;
            }
            i++;
        }
        if (idx != -1) {
            items.remove(idx);
            ActivityRecordRouteBinding b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = b.menuList.getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        // For a signed-out user the drawer panel is recomputed, because its layout depends on
        // premium access, which has just changed.
        if (!SyncApiRepository.isLoggedIn())
            updateLoginUi(false, false);
    }

    // endregion

    // region login / migration

    public final void promptLegacyMigration() {
        // The prompt flag defaults to false when the preference has never been written.
        Object shown = PrefsStore.get(MapPrefs.prefs, "pref_legacy_server_migrate_prompt_shown");
        boolean promptShown = (Boolean) (shown != null ? shown : Boolean.FALSE);
        if (promptShown || !LegacyMigration.needsMigration(this))
            return;
        // The flag is stored before login starts, so the prompt is offered once even if the user
        // dismisses the login dialog.
        MapPrefs.put(Boolean.TRUE, "pref_legacy_server_migrate_prompt_shown");
        attemptLogin();
    }

    public final void attemptLogin() {
        ActivityRecordRouteBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Closes the drawer first so that any dialog shown below appears over the main screen.
        b.drawerLayout.closeDrawers();
        RouteViewModel vm = routeViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
            throw null;
        }
        // Login is refused while recording. The same message is shown while the tracking state reports a recording.
        if (vm.isRecording) {
            showInfoDialog(R.string.stop_recording_before_login);
            return;
        }
        boolean serviceRunning = ForegroundLocationService.isRunning;
        if (TrackingState.isTracking()) {
            showInfoDialog(R.string.stop_recording_before_login);
            return;
        }
        // Without premium access, login is replaced by the purchase flow with a non-restore
        // request.
        if (!RouteRecordApp.instance.hasPremiumAccess()) {
            launchPurchase(false);
            return;
        }
        // The login dialog gets its success callback before it is shown. It is shown only when
        // fm.isStateSaved() returns false, and is cancelable.
        LoginPromptCallback onSuccess = new LoginPromptCallback(this, 14);
        FragmentManager fm = getSupportFragmentManager();
        fm.getClass();
        SignInDialog dlg = new SignInDialog();
        dlg.setViewModel(onSuccess);
        dlg.setCancelable(true);
        if (!fm.isStateSaved())
            dlg.show(fm, "cv0");
    }

    public final void updateLoginUi(boolean animate, boolean slideOut) {
        ArrayList<SideMenuItem> items = menuItems;

        // A true first argument switches the panel to the signed-in layout: it hides the backup
        // promo and login row and shows the avatar and details. The visibility values 0 and 8 are
        // View.VISIBLE and View.GONE.
        if (animate) {
            ActivityRecordRouteBinding b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.backupPromoLayout.setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.profileAvatarFrame.setVisibility(View.VISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.loginLayout.setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.loginDetailLayout.setVisibility(View.VISIBLE);
            loggedIn = true;

            // Missing name or email preferences display as empty text, not as the word null.
            String name = (String) PrefsStore.get(MapPrefs.prefs, "pref_user_name");
            String nameStr = name != null ? name : "";
            name = (String) PrefsStore.get(MapPrefs.prefs, "pref_email");
            String emailStr = name != null ? name : "";
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.displayName.setText(nameStr);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.email.setText(emailStr);

            String imageRaw = (String) PrefsStore.get(MapPrefs.prefs, "pref_profile_image");
            if (imageRaw == null) imageRaw = "";
            // The stored image value is trimmed. An empty string or the literal text null, in any
            // case, counts as no image.
            String imageUri = StringsKt.trim((CharSequence) imageRaw).toString();
            if (imageUri.length() <= 0 || imageUri.equalsIgnoreCase("null"))
                imageUri = null;
            b = binding;
            if (imageUri == null) {
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileImage.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileInitialBg.setVisibility(View.VISIBLE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileInitial.setVisibility(View.VISIBLE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView initialView = b.profileInitial;
                // The initial comes from the trimmed name, or from the trimmed email when the name
                // is empty. It is the first letter or digit, uppercased. For example, a name of "
                // anna" gives "A", while a name of "--" with an empty email gives "?".
                String source = StringsKt.trim((CharSequence) nameStr).toString();
                if (source.length() == 0)
                    source = StringsKt.trim((CharSequence) emailStr).toString();
                Character initial = null;
                for (int index = 0; index < source.length(); index++) {
                    char c = source.charAt(index);
                    if (Character.isLetterOrDigit(c)) {
                        initial = c;
                        break;
                    }
                }
                initialView.setText(initial != null ? String.valueOf(Character.toUpperCase(initial.charValue()))
                        : "?");
            } else {
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileInitialBg.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileInitial.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileImage.setVisibility(View.VISIBLE);
                // Glide shows the default profile drawable while loading and also uses it as the
                // error image, so a broken link still shows an avatar.
                RequestBuilder<Drawable> request = Glide.with(this)
                        .load(imageUri)
                        .placeholder(getDrawable(R.drawable.ic_side_menu_profile_pic));
                request = request.error(R.drawable.ic_side_menu_profile_pic);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into(b.profileImage);
            }

            // The sync entry is appended only when no entry with the syncNow id exists, so
            // repeated sign-in updates do not duplicate it.
            boolean foundSync = false;
            Iterator<SideMenuItem> it = items.iterator();
            while (it.hasNext()) {
                if (it.next().id == R.id.syncNow) {
                    foundSync = true;
                    break;
                }
            }
            if (items == null || items.isEmpty() || !foundSync) {
                String syncTitle = getString(R.string.sync_now);
                syncTitle.getClass();
                items.add(new SideMenuItem(R.id.syncNow, R.drawable.ic_nav_sync, syncTitle, null, 120));
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = b.menuList.getAdapter();
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            // Likewise the logout entry is appended at the very end only if absent. The method
            // returns early when it already exists, skipping the adapter refresh.
            boolean foundLogout = false;
            Iterator<SideMenuItem> it2 = items.iterator();
            while (it2.hasNext()) {
                if (it2.next().id == R.id.logout) {
                    foundLogout = true;
                    break;
                }
            }
            if (items != null && !items.isEmpty() && foundLogout)
                return;
            String logoutTitle = getString(R.string.log_out);
            logoutTitle.getClass();
            items.add(items.size(), new SideMenuItem(R.id.logout, R.drawable.ic_nav_logout, logoutTitle, null, 120));
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = b.menuList.getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            loggedIn = false;
            ActivityRecordRouteBinding b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A false first argument means signed out: the details block is always hidden, and the
            // rest of the layout depends on premium access.
            b.loginDetailLayout.setVisibility(View.GONE);

                // Premium users see the login row with the default avatar image, since they are
            // allowed to sign in. Others see the backup promo instead, and both the avatar and the
            // login row are hidden.
            if (RouteRecordApp.instance.hasPremiumAccess()) {
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.backupPromoLayout.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileAvatarFrame.setVisibility(View.VISIBLE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.loginLayout.setVisibility(View.VISIBLE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileInitialBg.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileInitial.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileImage.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> defaultRequest = Glide.with(this)
                        .load(Integer.valueOf(R.drawable.ic_side_menu_profile_pic))
                        .placeholder(getDrawable(R.drawable.ic_side_menu_profile_pic));
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                defaultRequest.into(b.profileImage);
            } else {
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.backupPromoLayout.setVisibility(View.VISIBLE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.profileAvatarFrame.setVisibility(View.GONE);
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.loginLayout.setVisibility(View.GONE);
            }

            // removeIf reports whether anything was removed, so the adapter is refreshed only on a
            // real change.
            if (CollectionsKt.removeAll(items, new ItemPredicate(23))) {
                b = binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = b.menuList.getAdapter();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            // When the second argument is true, a logout entry is dropped only if it is the last
            // item. A logout entry elsewhere in the list stays.
            if (slideOut && !items.isEmpty()) {
                SideMenuItem last = CollectionsKt.lastOrNull(items);
                if (last != null && last.id == R.id.logout) {
                    items.remove(items.size() - 1);
                    b = binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = b.menuList.getAdapter();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void onLoginSuccess() {
        // A successful login marks the legacy migration as done, so onCreate will not attempt the
        // silent sign-in again.
        MapPrefs.put(Boolean.TRUE, "pref_legacy_server_migrate_done");
        Dialog dlg = loginDialog;
        if (dlg != null) dlg.dismiss();
        Toast.makeText(this, getString(R.string.login_successful), Toast.LENGTH_SHORT).show();
        updateLoginUi(true, true);
        // After login, a sync runs with the upload flag set and no busy listener.
        syncData(true, null);
    }

    public final void syncData(boolean upload, kotlin.jvm.functions.Function1 onBusy) {
        // Any earlier sync dialog is dismissed and replaced, so only one progress dialog is ever
        // tracked in syncDialog.
        Dialog existing = syncDialog;
        if (existing != null) existing.dismiss();

        SyncDialog dlg = new SyncDialog(this);
        String preparing = getString(R.string.sync_preparing);
        preparing.getClass();
        dlg.setMessage(0, preparing);
        dlg.show();
        syncDialog = dlg;

        MutableLiveData progress = SyncApiRepository.syncLock;
        // Earlier observers from this activity are removed before a new one is added. Without
        // this, each sync would add another observer and updates would be handled several times.
        progress.removeObservers(this);
        RecordRouteCallback observer = new RecordRouteCallback(this, 9);
        progress.observe(this, new ObserverWrapper(1, observer));

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The sync coroutine runs on the main dispatcher within the activity's lifecycle scope. It
        // receives the upload flag and the optional busy listener.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SyncCoroutine(this, upload, onBusy, null));
    }

    // endregion

    /**
     * A drawer entry was tapped (MultiViewAdapter type 1): a copy of ClickHandler case 3, which is in
     * the build now and which the drawer's entries run; this copy stays unused. The drawer closes; an app entry goes to navigateToDestination; a house ad entry
     * (id -1000 - n for adItems[n]) opens its redirect URL, launching the app named by its "id"
     * parameter when that app is installed. (Case 3 also reports the click when AppSettings holds an
     * app id and a campaign id; nothing in the tree holds them, so that part is left out.)
     */
    public final void onSideMenuItemClick(SideMenuItem item) {
        ActivityRecordRouteBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.drawerLayout.closeDrawers();
        int id = item.id;
        if (id > -1000) {
            navigateToDestination(id);
            return;
        }
        int index = -1000 - id;
        if (index >= adItems.size() || adItems.get(index).redirectUrl.trim().isEmpty())
            return;
        android.net.Uri uri = android.net.Uri.parse(adItems.get(index).redirectUrl);
        try {
            String playStoreId = uri.getQueryParameter("id");
            if (playStoreId != null && !playStoreId.trim().isEmpty()) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(playStoreId);
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // No app handles the URL: nothing opens.
        }
    }

    public final void selectMenuItem(int id) {
        ArrayList<SideMenuItem> items = menuItems;
        // Exactly the entries whose id matches become selected and all others are cleared. An id
        // with no entry leaves nothing selected.
        for (SideMenuItem item : items)
            item.isSelected = item.id == id;
        ActivityRecordRouteBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = b.menuList.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void navigateToDestination(int id) {
        BaseFragment<?> nextFragment;

        ActivityRecordRouteBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) b.topToolbar.cardTopLeft).setVisibility(View.INVISIBLE);
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) b.topToolbar.cardTopRight).setVisibility(View.INVISIBLE);

        // Each screen destination sets NavState.selectedTab (home 0, saved routes 1, import/export
        // 2, settings 3), configures the toolbar title, divider and menu icon, and marks its
        // drawer entry selected.
        if (id == R.id.recordRouteFragment) {
            NavState.selectedTab = 0;
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialCardView) b.topToolbar.cardSecondary).setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((View) b.topToolbar.divider).setVisibility(View.VISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setImageResource(R.drawable.ic_menu);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setContentDescription(getString(R.string.open_menu));
            nextFragment = new RecordRouteFragment();
            invalidateOptionsMenu();
            selectMenuItem(id);
        } else if (id == R.id.routeListFragment) {
            NavState.selectedTab = 1;
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setVisibility(View.VISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialCardView) b.topToolbar.cardSecondary).setVisibility(View.INVISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setText(getString(R.string.saved_routes));
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((View) b.topToolbar.divider).setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setImageResource(R.drawable.ic_home_toolbar);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setContentDescription(getString(R.string.navigate_home));
            nextFragment = new RouteListFragment();
            invalidateOptionsMenu();
            selectMenuItem(id);
        } else if (id == R.id.importExportDatabase) {
            RouteViewModel vm = routeViewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
                throw null;
            }
            // Import/export is refused while recording or while the tracking state reports one. The tab,
            // toolbar and fragment stay unchanged in that case.
            if (vm.isRecording) {
                showInfoDialog(R.string.stop_recording_before_import_export);
                return;
            }
            boolean serviceRunning = ForegroundLocationService.isRunning;
            if (TrackingState.isTracking()) {
                showInfoDialog(R.string.stop_recording_before_import_export);
                return;
            }
            NavState.selectedTab = 2;
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setVisibility(View.VISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialCardView) b.topToolbar.cardSecondary).setVisibility(View.INVISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((View) b.topToolbar.divider).setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setText(getString(R.string.import_export_data));
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setImageResource(R.drawable.ic_home_toolbar);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setContentDescription(getString(R.string.navigate_home));
            nextFragment = new ImportExportFragment();
            invalidateOptionsMenu();
            selectMenuItem(id);
        } else if (id == R.id.settings) {
            NavState.selectedTab = 3;
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setVisibility(View.VISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialCardView) b.topToolbar.cardSecondary).setVisibility(View.INVISIBLE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((View) b.topToolbar.divider).setVisibility(View.GONE);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) b.topToolbar.titleText).setText(getString(R.string.settings));
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setImageResource(R.drawable.ic_home_toolbar);
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.topToolbar.menuIcon).setContentDescription(getString(R.string.navigate_home));
            nextFragment = new SettingsFragment();
            invalidateOptionsMenu();
            selectMenuItem(id);
        } else if (id == R.id.removeAds) {
            launchPurchase(false);
            nextFragment = null;
        } else if (id == R.id.syncNow) {
            // Sync needs a signed-in account. The method returns before currentFragment or the
            // stack is touched.
            if (!SyncApiRepository.isLoggedIn()) {
                Toast.makeText(this, getString(R.string.sync_login_required), Toast.LENGTH_SHORT).show();
                return;
            }
            syncData(true, new RecordRouteCallback(this, 7));
            return;
        } else if (id == R.id.logout) {
            // Logout first needs a connection, and then runs a non-upload sync with its own
            // completion listener. Offline, only a toast appears.
            if (!NetworkMonitor.get(this).isInternetAvailable()) {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            } else {
                syncData(false, new RecordRouteCallback(this, 8));
            }
            nextFragment = null;
        } else {
            NavState.selectedTab = 0;
            nextFragment = new RecordRouteFragment();
        }

        // Assigned before the transaction, so it becomes null for remove-ads and logout even
        // though the visible screen does not change.
        currentFragment = nextFragment;

        FragmentManager fm = getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        if (nextFragment != null) {
            // Home is the bottom of the stack. With an empty stack it is added and pushed, which
            // is the first call from onCreate. With two entries the top screen is popped and home
            // is given RESUMED. With exactly one entry, nothing changes and the new home instance
            // is discarded.
            if (nextFragment instanceof RecordRouteFragment) {
                if (fragmentStack.size() == 0) {
                    fragmentTransaction.add(R.id.constraintMain, nextFragment);
                    fragmentStack.push(nextFragment);
                } else if (fragmentStack.size() > 1) {
                    fragmentTransaction.remove(fragmentStack.pop());
                    fragmentTransaction.setMaxLifecycle(fragmentStack.lastElement(), Lifecycle.State.RESUMED);
                    fragmentTransaction.show(fragmentStack.lastElement());
                }
            } else if (fragmentStack.size() == 1) {
                fragmentTransaction.add(R.id.constraintMain, nextFragment);
                fragmentTransaction.setMaxLifecycle(fragmentStack.lastElement(), Lifecycle.State.STARTED);
                fragmentTransaction.hide(fragmentStack.lastElement());
                fragmentStack.push(nextFragment);
            } else {
                fragmentTransaction.remove(fragmentStack.pop());
                fragmentTransaction.add(R.id.constraintMain, nextFragment);
                fragmentStack.push(nextFragment);
                fragmentTransaction.show(fragmentStack.lastElement());
            }
        }

        // The transaction runs inside this method. An IllegalStateException, including the
        // already-on-back-stack check, is logged instead of crashing the activity.
        try {
            fragmentTransaction.commitNow();
        } catch (IllegalStateException e) {
            Log.e("com.ralvedor.activities.RecordRouteActivity",
                    "commitNow failed", e);
        }

        // In debug mode a task is posted to the root view, so it runs after the current layout
        // pass.
        if (DialogUtils.debug) {
            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.rootView.post(new ScheduledTask(this, 11));
        }
    }

    // region activity callbacks

    @Override
    public final void onDestroy() {
        Log.d("com.ralvedor.activities.RecordRouteActivity", "onDestroy");
        // Location updates are removed only when both the callback and the client exist on the
        // tracker.
        OnStopListener tracker = recordingTracker;
        if (tracker != null) {
            LocationCallbackWrapper cb = tracker.callback;
            FusedLocationProviderClient client = tracker.fusedClient;
            if (cb != null && client != null)
                client.removeLocationUpdates(cb);
            Log.d("kh2", "Location update stopped .......................");
        }
        RouteRecordApp app = RouteRecordApp.instance;
        ActivityLocationListener listener = this.locationListener;
        listener.getClass();
        // The application slot is cleared only if it still holds this activity's listener. A newer
        // activity instance may have registered its own listener, and that registration must
        // survive.
        Reference ref = app.weakContext;
        ActivityLocationListener stored = ref != null ? (ActivityLocationListener) ref.get() : null;
        if (stored == listener) {
            app.weakContext = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("com.ralvedor.activities.RecordRouteActivity", "onPause");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass handles the result first. Then it is forwarded to the current permission
        // handler, if any.
        BaseFragment<?> pfh = permissionHandler;
        if (pfh != null) pfh.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any sign-in progress dialog is dismissed for every activity result.
        Dialog dlg = loginDialog;
        if (dlg != null) dlg.dismiss();
        OnStopListener tracker = locationTracker;
        if (tracker != null) {
            ResultWrapper result = tracker.result;
            // Only result code -1 (RESULT_OK) with request code 100, and only while the tracker
            // holds a pending result, restarts tracking. The payload's tracker gets stopRequested
            // set and is started again.
            if (result != null && resultCode == -1 && requestCode == 100) {
                ResultPayload payload = (ResultPayload) result.payload;
                if (payload != null) {
                    OnStopListener owner = (OnStopListener) payload.tracker;
                    owner.stopRequested = true;
                    owner.start();
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The new base context is wrapped by AppLocale before reaching the superclass. A null
        // base still produces a ContextWrapper, around null.
        Context wrapped = newBase != null ? AppLocale.wrap(newBase) : null;
        super.attachBaseContext(new ContextWrapper(wrapped));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        info.Init(this);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_record_route, null, false);

        // bind the inflated layout, remembering the first view id that is missing
        ActivityRecordRouteBinding bin = null;
        // missingId is updated before each lookup, so when a view is absent the break leaves it
        // holding exactly the first missing ID, which is then reported.
        int missingId;
        lookup:
        {
            missingId = R.id.btnContactUs;
            // Some views are only checked for presence and are not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.btnContactUs) == null) break lookup;
            missingId = R.id.btnEditProfile;
            TextView editProfile = (TextView) ViewBindings.findChildViewById(root, R.id.btnEditProfile);
            if (editProfile == null) break lookup;
            missingId = R.id.btnGetPremium;
            MaterialButton getPremium = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnGetPremium);
            if (getPremium == null) break lookup;
            missingId = R.id.constraintBackupPromo;
            ConstraintLayout backupPromo = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintBackupPromo);
            if (backupPromo == null) break lookup;
            missingId = R.id.constraintLogin;
            ConstraintLayout login = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLogin);
            if (login == null) break lookup;
            missingId = R.id.constraintLoginContainer;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLoginContainer) == null) break lookup;
            missingId = R.id.constraintLoginDetail;
            ConstraintLayout loginDetail = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLoginDetail);
            if (loginDetail == null) break lookup;
            // The inflated root itself is the drawer layout. It is passed twice to the binding, as
            // the root view and as the drawer.
            AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) root;
            missingId = R.id.flProfileAvatar;
            FrameLayout avatarFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.flProfileAvatar);
            if (avatarFrame == null) break lookup;
            missingId = R.id.footerContactUs;
            LinearLayout contactUs = (LinearLayout) ViewBindings.findChildViewById(root, R.id.footerContactUs);
            if (contactUs == null) break lookup;
            missingId = R.id.ivBackupPromoArt;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.ivBackupPromoArt) == null) break lookup;
            missingId = R.id.ivProfilePicture;
            ShapeableImageView profilePicture = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.ivProfilePicture);
            if (profilePicture == null) break lookup;
            missingId = R.id.ivSideMenuBack;
            ImageView sideMenuBack = (ImageView) ViewBindings.findChildViewById(root, R.id.ivSideMenuBack);
            if (sideMenuBack == null) break lookup;
            missingId = R.id.navView;
            NavigationView navView = (NavigationView) ViewBindings.findChildViewById(root, R.id.navView);
            if (navView == null) break lookup;
            missingId = R.id.rvMenu;
            RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvMenu);
            if (menuList == null) break lookup;
            missingId = R.id.topToolbar;
            View toolbarView = ViewBindings.findChildViewById(root, R.id.topToolbar);
            if (toolbarView == null) break lookup;
            TopToolbarBinding toolbar = TopToolbarBinding.bind(toolbarView);
            missingId = R.id.tvBackupPromoSubtitle;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tvBackupPromoSubtitle) == null) break lookup;
            missingId = R.id.tvBackupPromoTitle;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tvBackupPromoTitle) == null) break lookup;
            missingId = R.id.tvDisplayName;
            TextView displayName = (TextView) ViewBindings.findChildViewById(root, R.id.tvDisplayName);
            if (displayName == null) break lookup;
            missingId = R.id.tvEmail;
            TextView email = (TextView) ViewBindings.findChildViewById(root, R.id.tvEmail);
            if (email == null) break lookup;
            missingId = R.id.tvLogin;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tvLogin) == null) break lookup;
            missingId = R.id.tvLoginInstruction;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tvLoginInstruction) == null) break lookup;
            missingId = R.id.tvProfileInitial;
            TextView profileInitial = (TextView) ViewBindings.findChildViewById(root, R.id.tvProfileInitial);
            if (profileInitial == null) break lookup;
            missingId = R.id.viewProfileInitialBg;
            View profileInitialBg = ViewBindings.findChildViewById(root, R.id.viewProfileInitialBg);
            if (profileInitialBg == null) break lookup;
            bin = new ActivityRecordRouteBinding(drawerLayout, editProfile, getPremium, backupPromo,
                    login, loginDetail, drawerLayout, avatarFrame,
                    contactUs, profilePicture, sideMenuBack, navView, menuList, toolbar,
                    displayName, email, profileInitial, profileInitialBg);
        }
        // A missing view ends onCreate with a NullPointerException naming it, as a view binding's
        // bind does; binding then stays null and no content view is set.
        if (bin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = bin;
        setContentView(bin.rootView);
        ActivityRecordRouteBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EdgeToEdgeUtils.applyPadding(14, (ConstraintLayout) b.topToolbar.root);
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams lp = b.navView.getLayoutParams();
        // The drawer is sized to 80% of the screen width. For example, 1080 px gives 864 px,
        // truncated to an int.
        lp.width = (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.8f);
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.navView.setLayoutParams(lp);

        // populate side menu
        String homeTitle = getString(R.string.home);
        homeTitle.getClass();
        // The base menu order is Home, Saved routes, Import/export, Upgrade to premium, Settings.
        // Ad, sync and logout entries are later inserted relative to this order.
        menuItems.add(new SideMenuItem(R.id.recordRouteFragment,
                R.drawable.ic_nav_home, homeTitle, null, 104));

        String savedRoutesTitle = getString(R.string.saved_routes);
        savedRoutesTitle.getClass();
        ArrayList<SideMenuItem> ml;
        ml = menuItems;
        ml.add(new SideMenuItem(R.id.routeListFragment,
                R.drawable.ic_nav_saved_routes, savedRoutesTitle, null, 120));

        String importExportTitle = getString(R.string.import_export_data);
        importExportTitle.getClass();
        ml = menuItems;
        ml.add(new SideMenuItem(R.id.importExportDatabase,
                R.drawable.ic_nav_import_export, importExportTitle, null, 120));

        String premiumTitle = getString(R.string.upgrade_to_premium);
        premiumTitle.getClass();
        menuItems.add(new SideMenuItem(R.id.removeAds,
                R.drawable.ic_nav_upgrade_premium, premiumTitle, null, 120));

        String settingsTitle = getString(R.string.settings);
        settingsTitle.getClass();
        menuItems.add(new SideMenuItem(R.id.settings,
                R.drawable.ic_side_menu_settings, settingsTitle, null, 120));

        String lang = (String) PrefsStore.get(MapPrefs.prefs, "pref_text_ads_language");
        if (lang == null) lang = "";
        // Cached ads are reused only when their stored language equals the current language and
        // the cache is non-empty. Otherwise adItems stays empty and adLanguage blank.
        if (LanguageRegistry.currentLanguage().equals(lang)) {
            List<AdItem> cachedAds = AdRepository.ads;
            if (!cachedAds.isEmpty()) {
                insertAdMenuItems(cachedAds);
                adItems = cachedAds;
                adLanguage = lang;
            }
        }

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.menuList.setLayoutManager(new LinearLayoutManager(this));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter shares the same menuItems list, which is why every later list edit only
        // needs notifyDataSetChanged.
        b.menuList.setAdapter(new MultiViewAdapter(this, menuItems));

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.contactUs.setOnClickListener(new ClickListener(this, 3));

        RouteRecordApp app = RouteRecordApp.instance;
        ActivityLocationListener listener = this.locationListener;
        // The application keeps only a weak reference, so it does not hold on to this activity's
        // listener. onDestroy clears it.
        app.weakContext = listener == null ? null : new WeakReference<>(listener);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        store.getClass();
        factory.getClass();
        extras.getClass();
        ViewModelProvider provider =
                new ViewModelProvider(store, factory, extras);

        // The view model key follows ViewModelProvider's default-key form, the fixed prefix plus
        // the class name. Classes without a name cannot be keyed, so onCreate stops there with an
        // error.
        KClass<RouteViewModel> locationKey = JvmClassMappingKt.getKotlinClass(RouteViewModel.class);
        String key = locationKey.getQualifiedName();
        if (key == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        RouteViewModel vm = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), RouteViewModel.class);
        routeViewModel = vm;

        // Two observers are attached with the activity as lifecycle owner, so they stop receiving
        // updates when it is destroyed.
        vm.routesData.observe(this,
                new ObserverWrapper(1,
                        new RecordRouteCallback(this, 0)));
        RouteViewModel observedVm = routeViewModel;
        if (observedVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
            throw null;
        }
        SyncApiRepository.uploadLock.observe(this,
                new ObserverWrapper(1,
                        new RecordRouteCallback(this, 13)));

        String pkgName = getPackageName();
        // Configured field by field, with no deferred display and no rating callback, then stored
        // in signInHelper.
        AppRater rater = new AppRater();
        rater.showLater = false;
        rater.onRated = null;
        rater.activity = this;
        rater.packageName = pkgName;
        signInHelper = rater;

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.sideMenuBack.setOnClickListener(
                new ClickListener(this, 4));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.loginLayout.setOnClickListener(
                new ClickListener(this, 5));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.btnGetPremium.setOnClickListener(
                new ClickListener(this, 6));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.backupPromoLayout.setOnClickListener(
                new ClickListener(this, 7));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.editProfile.setOnClickListener(
                new ClickListener(this, 8));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.profileImage.setOnClickListener(
                new ClickListener(this, 0));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) b.topToolbar.cardPrimary).setOnClickListener(
                new ClickListener(this, 1));
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) b.topToolbar.cardSecondary).setOnClickListener(
                new ClickListener(this, 2));

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, b.drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        b.drawerLayout.addDrawerListener(toggle);

        // configure the drawer toggle icon: it follows the start drawer's state, and the action bar
        // (when there is one) gets the matching indicator and description.
        toggle.syncState();

        // One tracker serves both fields and is started before navigation, so location tracking
        // runs regardless of which screen opens.
        OnStopListener tracker = new OnStopListener(
                this, this, this);
        recordingTracker = tracker;
        locationTracker = tracker;
        tracker.start();

        // Must come before any other navigation: it pushes the home fragment onto the empty stack,
        // which the other destinations rely on.
        navigateToDestination(R.id.recordRouteFragment);

        // force/display update dialogs
        String forceUpdateVersion = RouteRecordApp.forceUpdateMinAppVersion;
        String displayLaterVersion = RouteRecordApp.displayUpdateLaterMinAppVersion;
        // Each configured version counts only when non-blank and when compareVersions returns a
        // negative value for it. The force flag wins over the display-later flag.
        boolean forceUpdate = forceUpdateVersion != null
                && !StringsKt.isBlank(forceUpdateVersion)
                && LogUtils.compareVersions(forceUpdateVersion) < 0;
        boolean displayNow = displayLaterVersion != null
                && !StringsKt.isBlank(displayLaterVersion)
                && LogUtils.compareVersions(displayLaterVersion) < 0;
        if (forceUpdate || displayNow) {
            // A forced update hides the skip option. The dialog is not cancelable and is shown
            // only when fm.isStateSaved() returns false, and the holder gets the dialog or null.
            boolean allowSkip = !forceUpdate;
            Ref.ObjectRef holder = new Ref.ObjectRef();
            ResultCallback resultCallback = new ResultCallback(this, holder);
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            UpdateAppDialog dlg;
            if (fm.isStateSaved()) {
                dlg = null;
            } else {
                dlg = new UpdateAppDialog();
                dlg.setShowCloseButton(allowSkip);
                dlg.callback = resultCallback;
                dlg.setCancelable(false);
                dlg.show(fm, "jv0");
            }
            holder.element = dlg;
        }

        // update login state
        updateLoginUi(SyncApiRepository.isLoggedIn(), false);

        // kick legacy migrate
        if (!legacyMigrateAttempted) {
            // A missing flag means not done. A user who is already signed in gets the flag stored
            // without any migration attempt.
            Object migrateFlag = PrefsStore.get(MapPrefs.prefs, "pref_legacy_server_migrate_done");
            boolean migrateDone = (Boolean) (migrateFlag != null ? migrateFlag : Boolean.FALSE);
            boolean shouldMigrate;
            if (!migrateDone) {
                if (!SyncApiRepository.isLoggedIn()) {
                    shouldMigrate = LegacyMigration.needsMigration(this);
                } else {
                    MapPrefs.put(Boolean.TRUE, "pref_legacy_server_migrate_done");
                    shouldMigrate = false;
                }
            } else {
                shouldMigrate = false;
            }
            if (shouldMigrate) {
                // Without a connection the attempt flag stays false, so a later onCreate may try
                // again.
                if (!NetworkMonitor.get(this).isInternetAvailable()) {
                    Log.d("com.ralvedor.activities.RecordRouteActivity",
                            "Legacy migrate skipped: no internet");
                } else {
                    legacyMigrateAttempted = true;
                    Log.d("com.ralvedor.activities.RecordRouteActivity",
                            "Legacy migrate: attempting silent Google sign-in");
                    Dialog dlg = loginDialog;
                    // An existing progress dialog is shown again. Otherwise a new one is created
                    // and kept in loginDialog for later dismissal.
                    if (dlg != null) {
                        dlg.show();
                    } else {
                        loginDialog = MyProgressDialog.Companion.show(this, "", false, null);
                    }
                    GoogleSignInClient client =
                            GoogleSignIn.getClient(this, buildSignInOptions());
                    client.getClass();
                    // The silent sign-in result is delivered on the main thread to a
                    // ResultListener bound to this activity.
                    client.silentSignIn().addOnCompleteListener(this,
                            new ResultListener(this, 1));
                }
            }
        }

        BillingLifecycle billing = RouteRecordApp.instance.getBillingLifecycle();
        this.billingManager = billing;
        // The billing manager keeps only a weak reference back to this activity.
        billing.setPurchaseListener(new WeakReference<>(this));
        BillingLifecycle bm = billingManager;
        if (bm != null) {
            // The products-ready observer is registered before the refresh, so refreshed product
            // data reaches this activity.
            bm.getProductDetailsLoaded().observe(this,
                    new ObserverWrapper(1,
                            new RecordRouteCallback(this, 2)));
        }
        BillingLifecycle bm2 = billingManager;
        if (bm2 != null) bm2.querySkuDetails();

        // Reads whatever product data is already cached, so the IDs may be available before the
        // refresh completes.
        loadProductIds();

        // DialogUtils tells RecordRouteCallback 11 once the ads SDK is up; the back handler is
        // installed on the back-pressed dispatcher tied to this lifecycle.
        DialogUtils.registerBackCallback(
                this, new RecordRouteCallback(this, 11));

        OnBackPressedDispatcherKt.addCallback(
                getOnBackPressedDispatcher(),
                this,
                true, new RecordRouteCallback(this, 12));
    }
    // endregion

    @Override
    public final boolean getNavController() {
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    @Override
    public final void onNavigate(NavigationRequest request) {
        // The request is only null-checked. Any navigation request triggers the same billing
        // coroutine as onBillingReady, but with a different callback argument.
        request.getClass();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        BillingLifecycle bm = billingManager;
        SuspendStepper action = new SuspendStepper(bm, null, 4);
        PremiumAction callback = new PremiumAction(1, 0, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(callback, action, null, 6));
    }

    @Override
    public final void onLocation(Location location) {
        String provider = location.getProvider();
        // A missing provider is logged as an empty string.
        Log.d("location pr-NAovider", provider != null ? provider : "");
        Log.d("com.ralvedor.activities.RecordRouteActivity", "location found");
        Iterable<LocationListener> listeners =
                LocationBroadcaster.INSTANCE.listeners;
        // Each location is forwarded to every listener registered with LocationBroadcaster, in the
        // broadcaster's iteration order.
        for (LocationListener listener : listeners)
            listener.onLocation(location);
    }

    @Override
    public final void onBillingReady() {
        // Launches the same billing request as loadProductIds in the activity's lifecycle scope.
        // verifyPurchase reaches here when launchBillingFlow returns 7.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        BillingLifecycle bm = billingManager;
        SuspendStepper action = new SuspendStepper(bm, null, 4);
        PremiumAction callback = new PremiumAction(2, 0, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(callback, action, null, 6));
    }
}
