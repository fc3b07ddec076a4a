/*
 * One click listener shared by several screens: the constructor stores an action id with a target
 * and a data object, and onClick casts both according to that id before acting. Id 0 reports a
 * sort choice, 1 routes by the selected plan, 3 handles side-menu items including ad entries, and
 * every other id hands the view to a static handler of another class.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.RecordRouteActivity;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; target and data must have the types that branch casts to, or
     * a ClassCastException is thrown.
     */
    public final int actionId;
    public final Object target;
    public final Object data;

    public ClickHandler(int actionId, Object target, Object data) {
        this.actionId = actionId;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object data = this.data;
        Object target = this.target;
        switch (actionId) {
            case 0:
                RouteSortBottomSheet sheet = (RouteSortBottomSheet) target;
                RouteSortOrder item = (RouteSortOrder) data;
                // The listener may be unset; the sheet is dismissed either way.
                SortListener onSelect = sheet.listener;
                if (onSelect != null) {
                    onSelect.onSortSelected(item);
                }
                sheet.dismiss();
                return;
            case 1:
                SubscribeDialog dialog = (SubscribeDialog) target;
                RouteCallbacks listener = (RouteCallbacks) data;
                // Plan ordinals 0, 1 and 2 map to onFinish, onPrepare and onStop; any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal = dialog.selectedPlan.ordinal();
                if (ordinal == 0) {
                    listener.onFinish();
                    return;
                } else if (ordinal == 1) {
                    listener.onPrepare();
                    return;
                } else if (ordinal == 2) {
                    listener.onStop();
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 2:
                FeedBackLinerLayout.b((FeedBackLinerLayout) target, (RadioButton) data, view);
                return;
            case 3:
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                int id = ((SideMenuItem) data).id;
                Object source = adapter.source;
                RecordRouteActivity activity = (RecordRouteActivity) source;
                ActivityRecordRouteBinding normalRecord = activity.binding;
                // An unset binding throws UninitializedPropertyAccessException before the drawer
                // is touched.
                if (normalRecord == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The drawer closes for every item, ad or menu destination, before routing.
                normalRecord.drawerLayout.close();
                // Ids at or below -1000 refer to ad entries.
                if (id <= -1000) {
                    // Ad ids count down from -1000, so id -1000 is list index 0 and id -1002 is
                    // index 2; indexes outside the list do nothing.
                    int index = (-1000) - id;
                    List list = activity.adItems;
                    if (index >= 0 && index < list.size()) {
                        AdItem item2 = (AdItem) list.get(index);
                        String targetUrl = item2.redirectUrl;
                        // With a blank redirect URL the click does nothing beyond closing the
                        // drawer.
                        if (!StringsKt.isBlank(targetUrl)) {
                            String adId = item2.id;
                            String appId = CurrentAd.appId;
                            String campaignId = CurrentAd.campaignId;
                            // The click is reported only when both ids are set; the request runs
                            // on its own thread, and any failure while building it is caught so
                            // the URL still opens.
                            if (!StringsKt.isBlank(appId) && !StringsKt.isBlank(campaignId)) {
                                Object result;
                                try {
                                    JSONObject body = new JSONObject();
                                    body.put("device_id", CommonUtils.getDeviceId(activity));
                                    body.put("ad_id", adId);
                                    body.put("campaign_id", campaignId);
                                    body.toString();
                                    DispatchTask2.Callback callback = new AdServeCallback(null, 22);
                                    new Thread((Runnable) new DispatchTask2("v1/ad-serve/clicks", body, callback, 3)).start();
                                    result = Unit.INSTANCE;
                                } catch (Throwable failure) {
                                    result = ResultKt.createFailure(failure);
                                }
                                Throwable error = ResultUtils.errorOf(result);
                                if (error != null) {
                                    error.getMessage();
                                }
                            }
                            Object openResult;
                            try {
                                Uri uri = Uri.parse(targetUrl);
                                // The id query parameter is treated as a package name; when it is
                                // missing or blank the code goes straight to the view intent.
                                String playStoreId = uri.getQueryParameter("id");
                                // Launch the app directly when it is installed.
                                if (playStoreId != null && !StringsKt.isBlank(playStoreId)) {
                                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(playStoreId);
                                    if (launchIntent != null) {
                                        launchIntent.addFlags(268435456);
                                        activity.startActivity(launchIntent);
                                        return;
                                    }
                                }
                                if (playStoreId != null && !StringsKt.isBlank(playStoreId)) {
                                    // The event name is the package id with dots turned into
                                    // underscores, so a.b.c becomes a_b_c.
                                    String revenues = playStoreId.replace('.', '_');
                                    AbstractErrorInfo.getInstance().logEvent(new Bundle(), revenues);
                                }
                                // Reached when no launchable package was found: the URL itself
                                // goes to whatever activity can view it.
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                intent.addFlags(268435456);
                                activity.startActivity(intent);
                                openResult = 0;
                            } catch (Throwable openFailure) {
                                openResult = ResultKt.createFailure(openFailure);
                            }
                            Throwable openError = ResultUtils.errorOf(openResult);
                            // Having no activity able to open the URL is passed over silently.
                            if (openError != null && !(openError instanceof ActivityNotFoundException)) {
                                openError.getMessage();
                            }
                        }
                    }
                } else {
                    // Ids above -1000 are ordinary menu destinations handled by the activity.
                    activity.navigateToDestination(id);
                }
                return;
            case 4:
                // Ids 4 to 7 and every other id forward the view with the cast target and data.
                yads.bt0.a((yads.as2) target, (yads.tt) data, view);
                return;
            case 5:
                yads.cm4.a((yads.cm4) target, (CheckBox) data, view);
                return;
            case 6:
                com.inmobi.media.il.a((com.inmobi.media.il) target, (Image) data, view);
                return;
            case 7:
                yads.ua.a((yads.ua) target, (yads.kh0) data, view);
                return;
            default:
                yads.v0.a((yads.v0) target, (yads.nh0) data, view);
                return;
        }
    }
}
