/*
 * Turns an inflated view plus a layout resource ID into the matching binding object. A static
 * table maps each of 27 known R.layout IDs to a small type number. b switches on that number,
 * checks the root view's tag string and builds the binding, throwing when the
 * tag is absent or different. Three layouts are wired by hand here: child views are taken from an
 * array, their layout tags are cleared, the binding is attached under R.id.dataBinding and q0
 * runs. a supplies two further mappers, and c takes an array of views but returns null on every
 * path. (a, b and c are DataBinderMapper's collectDependencies and getDataBinder for a view and for
 * views; q0 is ViewDataBinding's requestRebind, here DataBindingBase.scheduleRebind.)
 */
package com.ralvedor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.rayo.routerecorder.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangePasswordBinding;
import unnamed.DataBindingBase;
import unnamed.DialogBatteryOptimizationBinding;
import unnamed.DialogDistnaceBinding;
import unnamed.DialogEditProfileBinding;
import unnamed.DialogExportGpxKmlBinding;
import unnamed.DialogInterstialAdBinding;
import unnamed.LanguageSearchBinding;
import unnamed.LiveLocationStatusBindingImpl;
import unnamed.DialogLiveLocationUpdateSettingsBindingImpl;
import unnamed.DialogRecordingSettingsBinding;
import unnamed.DialogRouteLimitReachedBinding;
import unnamed.DialogShareLiveLocationBinding;
import unnamed.DialogSignInBinding;
import unnamed.DialogUpdateAppBinding;
import unnamed.EmailAuthBinding;
import unnamed.ErrorReporter;
import unnamed.FragmentImportExportBinding;
import unnamed.FragmentRouteListBinding;
import unnamed.SettingsViewHolder;
import unnamed.ItemImportExportBinding;
import unnamed.ItemImportExportSectionBinding;
import unnamed.RouteItemBinding;
import unnamed.ItemLanguageSelectionBinding;
import unnamed.Logger2;
import unnamed.PaywallBinding;
import unnamed.RouteDialogBinding;
import unnamed.RouteRecorderBinding;
import unnamed.SaveRouteDialogBinding;
import unnamed.RouteCardBinding;
import unnamed.StringBuilderFactory;

/**
 * Only the mapper list a and the lookups b and c are defined (getLayoutId and convertBrIdToString
 * answer for no tag), and all state is the static table
 * below, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Type numbers run from 1 to 27 with no gaps and start at 1 because SparseIntArray.get returns
     * 0 for a missing key, which b and c read as an unknown layout.
     */
    private static final int LAYOUT_DIALOGBATTERYOPTIMIZATION = 1;

    /**
     * In b this layout builds a ChangePasswordBinding, and dialog_email_auth builds an
     * EmailAuthBinding, so binding class names do not always follow the layout name.
     */
    private static final int LAYOUT_DIALOGCHANGEPASSWORD = 2;

    private static final int LAYOUT_DIALOGDISTNACE = 3;

    private static final int LAYOUT_DIALOGEDITPROFILE = 4;

    private static final int LAYOUT_DIALOGEMAILAUTH = 5;

    private static final int LAYOUT_DIALOGEXPORTGPXKML = 6;

    private static final int LAYOUT_DIALOGINTERSTIALAD = 7;

    private static final int LAYOUT_DIALOGLANGUAGESELECTION = 8;

    private static final int LAYOUT_DIALOGLIVELOCATIONSTATUSSCREEN = 9;

    private static final int LAYOUT_DIALOGLIVELOCATIONUPDATESETTINGS = 10;

    /**
     * In b, dialog_rate is built as a RouteDialogBinding.
     */
    private static final int LAYOUT_DIALOGRATE = 11;

    private static final int LAYOUT_DIALOGRECORDINGSETTINGS = 12;

    private static final int LAYOUT_DIALOGROUTELIMITREACHED = 13;

    private static final int LAYOUT_DIALOGSHARELIVELOCATION = 14;

    private static final int LAYOUT_DIALOGSIGNIN = 15;

    /**
     * In b, dialog_subsrcibe is built as a PaywallBinding.
     */
    private static final int LAYOUT_DIALOGSUBSRCIBE = 16;

    private static final int LAYOUT_DIALOGUPDATEAPP = 17;

    private static final int LAYOUT_FRAGMENTIMPORTEXPORT = 18;

    /**
     * In b, fragment_record_route is built as a RouteRecorderBinding.
     */
    private static final int LAYOUT_FRAGMENTRECORDROUTE = 19;

    private static final int LAYOUT_FRAGMENTROUTELIST = 20;

    private static final int LAYOUT_FRAGMENTSETTINGS = 21;

    private static final int LAYOUT_ITEMIMPORTEXPORT = 22;

    private static final int LAYOUT_ITEMIMPORTEXPORTSECTION = 23;

    private static final int LAYOUT_ITEMIMPORTLIST = 24;

    private static final int LAYOUT_ITEMLANGUAGESELECTION = 25;

    private static final int LAYOUT_SAVEROUTEDIALOG = 26;

    private static final int LAYOUT_SAVEDROUTELIST = 27;

    /**
     * Keys are R.layout IDs and values are the type numbers above. The initial capacity of 27
     * equals the number of entries, so filling it needs no growth. The field is public and
     * mutable, so any code that adds or changes an entry changes what b and c dispatch on.
     */
    public static final SparseIntArray layoutIdToType = new SparseIntArray(27);

    static {
        // Filled once when the class loads, with each type number used exactly once; a layout
        // missing here makes b and c return null for it even if the switch has a case for it.
        layoutIdToType.put(R.layout.dialog_battery_optimization, LAYOUT_DIALOGBATTERYOPTIMIZATION);
        layoutIdToType.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
        layoutIdToType.put(R.layout.dialog_distnace, LAYOUT_DIALOGDISTNACE);
        layoutIdToType.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
        layoutIdToType.put(R.layout.dialog_email_auth, LAYOUT_DIALOGEMAILAUTH);
        layoutIdToType.put(R.layout.dialog_export_gpx_kml, LAYOUT_DIALOGEXPORTGPXKML);
        layoutIdToType.put(R.layout.dialog_interstial_ad, LAYOUT_DIALOGINTERSTIALAD);
        layoutIdToType.put(R.layout.dialog_language_selection, LAYOUT_DIALOGLANGUAGESELECTION);
        layoutIdToType.put(R.layout.dialog_live_location_status_screen, LAYOUT_DIALOGLIVELOCATIONSTATUSSCREEN);
        layoutIdToType.put(R.layout.dialog_live_location_update_settings, LAYOUT_DIALOGLIVELOCATIONUPDATESETTINGS);
        layoutIdToType.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
        layoutIdToType.put(R.layout.dialog_recording_settings, LAYOUT_DIALOGRECORDINGSETTINGS);
        layoutIdToType.put(R.layout.dialog_route_limit_reached, LAYOUT_DIALOGROUTELIMITREACHED);
        layoutIdToType.put(R.layout.dialog_share_live_location, LAYOUT_DIALOGSHARELIVELOCATION);
        layoutIdToType.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
        layoutIdToType.put(R.layout.dialog_subsrcibe, LAYOUT_DIALOGSUBSRCIBE);
        layoutIdToType.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
        layoutIdToType.put(R.layout.fragment_import_export, LAYOUT_FRAGMENTIMPORTEXPORT);
        layoutIdToType.put(R.layout.fragment_record_route, LAYOUT_FRAGMENTRECORDROUTE);
        layoutIdToType.put(R.layout.fragment_route_list, LAYOUT_FRAGMENTROUTELIST);
        layoutIdToType.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIdToType.put(R.layout.item_import_export, LAYOUT_ITEMIMPORTEXPORT);
        layoutIdToType.put(R.layout.item_import_export_section, LAYOUT_ITEMIMPORTEXPORTSECTION);
        layoutIdToType.put(R.layout.item_import_list, LAYOUT_ITEMIMPORTLIST);
        layoutIdToType.put(R.layout.item_language_selection, LAYOUT_ITEMLANGUAGESELECTION);
        layoutIdToType.put(R.layout.save_route_dialog, LAYOUT_SAVEROUTEDIALOG);
        layoutIdToType.put(R.layout.saved_route_list, LAYOUT_SAVEDROUTELIST);
    }

    /**
     * Returns a new two-element list on every call: the androidx base adapters mapper first, then
     * the com.rayo.adsenseframework one. The list is raw, so its element type is not checked.
     */
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.rayo.adsenseframework.DataBinderMapperImpl());
        return result;
    }

    /**
     * Trace for R.layout.dialog_rate: the table gives 11, the view's tag must equal
     * "layout/dialog_rate_0", and a RouteDialogBinding wrapping the view is returned. An ID not in
     * the table gives 0 and goes straight to the final null. A null tag is reported with a
     * RuntimeException, a wrong tag with an IllegalArgumentException naming its layout, so the
     * return null after each report is never reached.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the ID is not in the table, because every stored value is at least 1.
        int localizedLayoutId = layoutIdToType.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root's plain tag carries the layout marker string; it is read once and compared
            // with the expected marker inside each case.
            final Object tag = view.getTag();
            if(tag == null) {
                // The report throws, so control never goes past the switch to the final return
                // null from here.
                ErrorReporter.report("view must have a tag");
            } else {
                // There is no default branch; each value from 1 to 27 has its own case, and every
                // case returns, so no case falls through into the next.
                switch(localizedLayoutId) {
                    case LAYOUT_DIALOGBATTERYOPTIMIZATION: {
                        // The literal is on the left, so a tag that is not a String compares
                        // unequal instead of throwing. The marker must match exactly, including
                        // the _0 suffix, so a tag from another layout is rejected.
                        if("layout/dialog_battery_optimization_0".equals(tag)) {
                            return new DialogBatteryOptimizationBinding(view);
                        }
                        // On a mismatch the received tag and a message naming the layout are
                        // passed to Logger2.error, which throws instead of binding the wrong
                        // layout; every case below follows this shape.
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_battery_optimization is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGCHANGEPASSWORD: {
                        if("layout/dialog_change_password_0".equals(tag)) {
                            return new ChangePasswordBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_change_password is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGDISTNACE: {
                        if("layout/dialog_distnace_0".equals(tag)) {
                            return new DialogDistnaceBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_distnace is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGEDITPROFILE: {
                        if("layout/dialog_edit_profile_0".equals(tag)) {
                            return new DialogEditProfileBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_edit_profile is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGEMAILAUTH: {
                        if("layout/dialog_email_auth_0".equals(tag)) {
                            return new EmailAuthBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_email_auth is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGEXPORTGPXKML: {
                        if("layout/dialog_export_gpx_kml_0".equals(tag)) {
                            return new DialogExportGpxKmlBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_export_gpx_kml is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGINTERSTIALAD: {
                        if("layout/dialog_interstial_ad_0".equals(tag)) {
                            return new DialogInterstialAdBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_interstial_ad is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGLANGUAGESELECTION: {
                        if("layout/dialog_language_selection_0".equals(tag)) {
                            return new LanguageSearchBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_language_selection is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGLIVELOCATIONSTATUSSCREEN: {
                        if("layout/dialog_live_location_status_screen_0".equals(tag)) {
                            return new LiveLocationStatusBindingImpl(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_live_location_status_screen is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGLIVELOCATIONUPDATESETTINGS: {
                        if("layout/dialog_live_location_update_settings_0".equals(tag)) {
                            return new DialogLiveLocationUpdateSettingsBindingImpl(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_live_location_update_settings is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGRATE: {
                        if("layout/dialog_rate_0".equals(tag)) {
                            return new RouteDialogBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_rate is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGRECORDINGSETTINGS: {
                        if("layout/dialog_recording_settings_0".equals(tag)) {
                            return new DialogRecordingSettingsBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_recording_settings is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGROUTELIMITREACHED: {
                        if("layout/dialog_route_limit_reached_0".equals(tag)) {
                            return new DialogRouteLimitReachedBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_route_limit_reached is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGSHARELIVELOCATION: {
                        if("layout/dialog_share_live_location_0".equals(tag)) {
                            return new DialogShareLiveLocationBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_share_live_location is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGSIGNIN: {
                        if("layout/dialog_sign_in_0".equals(tag)) {
                            return new DialogSignInBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_sign_in is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGSUBSRCIBE: {
                        if("layout/dialog_subsrcibe_0".equals(tag)) {
                            return new PaywallBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_subsrcibe is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_DIALOGUPDATEAPP: {
                        if("layout/dialog_update_app_0".equals(tag)) {
                            return new DialogUpdateAppBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for dialog_update_app is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_FRAGMENTIMPORTEXPORT: {
                        if("layout/fragment_import_export_0".equals(tag)) {
                            return new FragmentImportExportBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for fragment_import_export is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_FRAGMENTRECORDROUTE: {
                        if("layout/fragment_record_route_0".equals(tag)) {
                            return new RouteRecorderBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for fragment_record_route is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_FRAGMENTROUTELIST: {
                        if("layout/fragment_route_list_0".equals(tag)) {
                            return new FragmentRouteListBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for fragment_route_list is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_FRAGMENTSETTINGS: {
                        if("layout/fragment_settings_0".equals(tag)) {
                            return new SettingsViewHolder(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for fragment_settings is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_ITEMIMPORTEXPORT: {
                        if("layout/item_import_export_0".equals(tag)) {
                            Object viewIds = ItemImportExportBinding.viewsWithIds;
                            // The returned array is read at indices 0 to 7, so it must hold at
                            // least 8 entries whose runtime types match the casts below. A layout
                            // whose views sit in a different order fails with ClassCastException
                            // here.
                            Object[] boundViews = DataBindingBase.mapBindings(view, 8, ItemImportExportBinding.viewsWithIds);
                            MaterialCardView cardView = (MaterialCardView) boundViews[0];
                            FrameLayout frameLayout = (FrameLayout) boundViews[5];
                            ImageView iconView = (ImageView) boundViews[3];
                            ImageView extraIconView = (ImageView) boundViews[6];
                            LinearLayout contentLayout = (LinearLayout) boundViews[4];
                            LinearLayout extraLayout = (LinearLayout) boundViews[7];
                            TextView detailText = (TextView) boundViews[2];
                            TextView titleText = (TextView) boundViews[1];
                            // Constructor arguments follow their own order, not the array order:
                            // card 0, icon 3, extra icon 6, content 4, detail text 2, title 1.
                            // Swapping two indices of the same type, such as 3 and 6, would wire
                            // the wrong views without any error.
                            ItemImportExportBinding binding = new ItemImportExportBinding(view, cardView, iconView, extraIconView, contentLayout, detailText, titleText);
                            // clear the layout tags, attach the binding to its root and mark everything dirty before the first rebind
                            binding.dirtyFlags = -1L;
                            // Tags are cleared only on indices 0 to 4; the views at 5, 6 and 7
                            // keep theirs, including the extra icon that the binding holds.
                            binding.cardView.setTag(null);
                            binding.primaryImage.setTag(null);
                            binding.container.setTag(null);
                            binding.titleView.setTag(null);
                            binding.subtitleView.setTag(null);
                            // The binding is stored under the keyed tag R.id.dataBinding, which is
                            // separate from the plain tag, so it can later be fetched from the
                            // root with getTag(R.id.dataBinding).
                            view.setTag(R.id.dataBinding, binding);
                            // The flag write takes the binding's own monitor, matching any other
                            // code that reads or writes dirtyFlags while holding the same lock.
                            synchronized (binding) {
                                binding.dirtyFlags = 4L;
                            }
                            // scheduleRebind runs only after the child tags are cleared, the binding is
                            // attached to the root and the flags hold 4L; the binding is returned
                            // once scheduleRebind finishes.
                            binding.scheduleRebind();
                            return binding;
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for item_import_export is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_ITEMIMPORTEXPORTSECTION: {
                        if("layout/item_import_export_section_0".equals(tag)) {
                            // No id table is passed and only indices 0 to 2 are read, so the array
                            // needs a LinearLayout at 0 and TextViews at 1 and 2.
                            Object[] boundViews = DataBindingBase.mapBindings(view, 3, null);
                            TextView subtitleText = (TextView) boundViews[2];
                            TextView titleText = (TextView) boundViews[1];
                            // The subtitle comes from index 2 and the title from index 1, the
                            // reverse of the argument order.
                            ItemImportExportSectionBinding binding = new ItemImportExportSectionBinding(view, subtitleText, titleText);
                            // As in item_import_export, this -1L is overwritten by 4L in the
                            // synchronized block before scheduleRebind runs.
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) boundViews[0]).setTag(null);
                            binding.subtitleText.setTag(null);
                            binding.titleText.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            synchronized (binding) {
                                binding.dirtyFlags = 4L;
                            }
                            binding.scheduleRebind();
                            return binding;
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for item_import_export_section is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_ITEMIMPORTLIST: {
                        if("layout/item_import_list_0".equals(tag)) {
                            return new RouteItemBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for item_import_list is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_ITEMLANGUAGESELECTION: {
                        if("layout/item_language_selection_0".equals(tag)) {
                            return new ItemLanguageSelectionBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for item_language_selection is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_SAVEROUTEDIALOG: {
                        if("layout/save_route_dialog_0".equals(tag)) {
                            return new SaveRouteDialogBinding(view);
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for save_route_dialog is invalid. Received: "));
                        return null;
                    }
                    case LAYOUT_SAVEDROUTELIST: {
                        if("layout/saved_route_list_0".equals(tag)) {
                            Object viewIds = RouteCardBinding.ROUTE_VIEW_INDEXES;
                            // Here the array must hold at least 14 entries, indices 0 to 13, each
                            // matching the cast applied to it below.
                            Object[] boundViews = DataBindingBase.mapBindings(view, 14, RouteCardBinding.ROUTE_VIEW_INDEXES);
                            MaterialCardView optionsCard = (MaterialCardView) boundViews[11];
                            LinearLayout actionsLayout = (LinearLayout) boundViews[8];
                            LinearLayout infoLayout = (LinearLayout) boundViews[7];
                            MaterialCardView mapCard = (MaterialCardView) boundViews[9];
                            ImageView thumbnailView = (ImageView) boundViews[1];
                            LinearLayout optionLayout = (LinearLayout) boundViews[12];
                            LinearLayout secondOptionLayout = (LinearLayout) boundViews[13];
                            LinearLayout statsLayout = (LinearLayout) boundViews[6];
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) boundViews[10];
                            TextView dateText = (TextView) boundViews[3];
                            TextView distanceText = (TextView) boundViews[4];
                            TextView durationText = (TextView) boundViews[5];
                            TextView titleText = (TextView) boundViews[2];
                            // The constructor takes the root first, then options card 11, actions
                            // 8, info 7, map card 9, thumbnail 1, stats 6, shimmer 10, date 3,
                            // distance 4, duration 5 and title 2.
                            RouteCardBinding binding = new RouteCardBinding(view, optionsCard, actionsLayout, infoLayout, mapCard, thumbnailView, statsLayout, shimmerLayout, dateText, distanceText,
                                    durationText, titleText);
                            binding.dirtyFlags = -1L;
                            // Tags are cleared on the thumbnail, the FrameLayout at index 0 and
                            // the four text views; the cards and linear layouts keep theirs.
                            binding.thumbnailView.setTag(null);
                            ((FrameLayout) boundViews[0]).setTag(null);
                            binding.dateView.setTag(null);
                            binding.distanceView.setTag(null);
                            binding.durationView.setTag(null);
                            binding.nameView.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            synchronized (binding) {
                                // This binding starts from 2L, not the 4L used for the two item
                                // layouts, so copying the value between cases would change which
                                // flag scheduleRebind sees set.
                                binding.dirtyFlags = 2L;
                            }
                            binding.scheduleRebind();
                            return binding;
                        }
                        Logger2.error(StringBuilderFactory.concat(tag, "The tag for saved_route_list is invalid. Received: "));
                        return null;
                    }
                }
            }
        }
        // Reached only for an ID missing from the table, because a root with no tag throws and
        // every case inside the switch returns or throws.
        return null;
    }

    /**
     * Takes several root views for one layout. An empty array returns null at once; otherwise the
     * first view's tag is only checked for null and reported (thrown). Every other path returns null, so no
     * binding is ever built from a view array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] read below, which would throw ArrayIndexOutOfBoundsException on an
        // empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToType.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                ErrorReporter.report("view must have a tag");
            }
        }
        return null;
    }

    /** R8 kept no tag table or BR names for this mapper, so no tag or BR id is known here. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
