/*
 * Routes View clicks to many different handlers through one OnClickListener class: each instance
 * stores a target object and an int kind, and onClick switches on kind, casts target to the type
 * that case expects and calls that type's handler, usually passing the clicked view along. Most
 * cases hand off to a static method of the target's class. Cases 14 and 18 instead read state off
 * the target fragment and build and show a dialog or bottom sheet inline. Target and kind must be
 * chosen together at construction, because a kind that does not match the target's class fails
 * with ClassCastException on the first click.
 */
package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;

import com.inmobi.media.Ao;
import com.inmobi.media.Bo;
import com.inmobi.media.Z3;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.Pair;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Object the selected case acts on; it is read only inside onClick, after a cast to the type
     * that case expects.
     */
    public final Object target;
    /**
     * Case selector fixed for the listener's lifetime: 0 to 28 reach explicit cases, and every
     * other value, negative or larger, falls into the default branch, which casts target to
     * yads.pg3.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Ao.a((Bo) target, view);
                break;
            // Ignores the clicked view and only dismisses the sort sheet held as target.
            case 1:
                ((RouteSortBottomSheet) target).dismiss();
                break;
            case 2:
                ComponentButton.a((ComponentButton) target, view);
                break;
            case 3:
                ComponentFrameLayout.a((ComponentFrameLayout) target, view);
                break;
            case 4:
                ComponentGridView.a((ComponentGridView) target, view);
                break;
            case 5:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) target, view);
                break;
            case 6:
                ComponentImageView.a((ComponentImageView) target, view);
                break;
            case 7:
                ComponentInduceClickView.a((ComponentInduceClickView) target, view);
                break;
            case 8:
                ComponentLinearLayout.a((ComponentLinearLayout) target, view);
                break;
            case 9:
                ComponentListView.a((ComponentListView) target, view);
                break;
            case 10:
                ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
                break;
            case 11:
                ComponentScrollView.a((ComponentScrollView) target, view);
                break;
            case 12:
                ComponentTextView.a((ComponentTextView) target, view);
                break;
            case 13:
                ComponentWebView.a((ComponentWebView) target, view);
                break;
            case 14: {
                LiveLocationShareSheet sheet = (LiveLocationShareSheet) target;
                androidx.fragment.app.FragmentManager childFragmentManager = sheet.getChildFragmentManager();
                // getClass() is called only to dereference the manager, so a null manager fails
                // with NullPointerException before any dialog is built.
                childFragmentManager.getClass();
                // Interval and displacement are read from the sheet at click time, so the dialog
                // opens with the values held at that moment.
                int intervalSeconds = sheet.getIntervalSeconds();
                int displacementMeters = sheet.getDisplacementMeters();
                // Show the settings dialog only once and only while the state can still change
                if (!childFragmentManager.isStateSaved() && childFragmentManager.findFragmentByTag("ku0") == null) {
                    // Reached only when no fragment tagged ku0 is attached, so a second tap while
                    // the dialog is still open does nothing, and no show is attempted once the
                    // manager has saved its state.
                    LocationUpdateSettingsDialog dialog = new LocationUpdateSettingsDialog();
                    Pair[] pairs = new Pair[2];
                    Integer intervalBoxed = intervalSeconds;
                    // Boxed values go into the arguments bundle under the keys
                    // arg_interval_seconds and arg_displacement_meters.
                    pairs[0] = new Pair("arg_interval_seconds", intervalBoxed);
                    Integer displacementBoxed = displacementMeters;
                    pairs[1] = new Pair("arg_displacement_meters", displacementBoxed);
                    dialog.setArguments(BundleKt.bundleOf(pairs));
                    dialog.show(childFragmentManager, "ku0");
                }
                break;
            }
            case 15:
                ((ActionHost) target).performAction();
                break;
            case 16:
                IntegrationInspectorActivity.i((IntegrationInspectorActivity) target, view);
                break;
            case 17:
                MoreOfferContainerView.c((MoreOfferContainerView) target, view);
                break;
            case 18: {
                Pair[] pairs = new Pair[1];
                RouteListFragment fragment = (RouteListFragment) target;
                androidx.fragment.app.FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                RouteSortOrder sortOrder = fragment.getSortOrder();
                RouteListCallback listener = new RouteListCallback(fragment, 2);
                // Dereferences the selected sort so that a null value fails here, before name() is
                // taken.
                sortOrder.getClass();
                // Unlike case 14 there is no tag or saved-state check, so every tap creates and
                // shows a new sort sheet.
                RouteSortBottomSheet sheet = new RouteSortBottomSheet();
                String sortName = sortOrder.name();
                // The sort is passed as the enum itself, under the key the sheet reads.
                pairs[0] = new Pair("arg_selected_sort", sortOrder);
                sheet.setArguments(BundleKt.bundleOf(pairs));
                // The callback is assigned to a field, not placed in the bundle; it is set after
                // setArguments and before show, and wraps the fragment with the int 2.
                sheet.setListener(listener);
                sheet.show(parentFragmentManager, "BottomSheetRouteListSort");
                break;
            }
            case 19:
                SoundImageView.c((SoundImageView) target, view);
                break;
            case 20:
                StyleCpt.h((StyleCpt) target, view);
                break;
            case 21:
                Z3.a((Z3) target, view);
                break;
            case 22:
                ((ads_mobile_sdk.jz2) target).g.set(true);
                break;
            case 23:
                yads.fo2.a((yads.fo2) target, view);
                break;
            case 24:
                yads.jg3.a((yads.jg3) target, view);
                break;
            case 25:
                com.inmobi.media.l4.a((com.inmobi.media.l4) target, view);
                break;
            case 26:
                ((ads_mobile_sdk.mt0) target).a$1(2);
                break;
            case 27:
                yads.ni5.a((yads.ni5) target, view);
                break;
            case 28:
                ((yads.nr4) target).a(view);
                break;
            // Catch-all for every kind not listed above, including out-of-range values.
            default:
                yads.pg3.a((yads.pg3) target, view);
                break;
        }
    }
}
