/*
 * Written for the build: back on FollowRouteActivity ends the guidance, as the stop button does:
 * the follow service stops and the screen closes.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.ralvedor.activities.FollowRouteActivity;
import com.ralvedor.service.FollowRouteLocationService;

public final class BackPressCallback extends OnBackPressedCallback {
    public final FollowRouteActivity activity;
    public final int kind;

    public BackPressCallback(FollowRouteActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.stopService(new Intent(activity, FollowRouteLocationService.class));
        activity.finish();
    }
}
