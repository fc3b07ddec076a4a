/*
 * One click listener class serves every button of the follow-route screen, with action choosing
 * what a click does on the shared activity. Actions 0 to 5 go back, recenter the map, open the
 * map-type sheet, toggle voice guidance, stop the location service and close the screen, and hide
 * the note card. Any other number shows the note card. The mute toggle reaches the running
 * location service through its static instance.
 */
package unnamed;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.ralvedor.activities.FollowRouteActivity;
import com.ralvedor.service.FollowRouteLocationService;

import kotlin.jvm.internal.Intrinsics;

public final class FollowRouteClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 5 falls to the default branch.
     */
    public final int action;
    public final FollowRouteActivity activity;

    public FollowRouteClickListener(FollowRouteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i0 = FollowRouteActivity.DEFAULT_ZERO;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int i1 = FollowRouteActivity.DEFAULT_ZERO;
                // Auto-follow and the button are updated first, so they change even when there is
                // no location or map yet to move the camera to.
                activity.autoFollow = true;
                activity.updateNavigateButton(true);
                LatLng latLng = activity.lastLocation;
                if (latLng != null) {
                    GoogleMap googleMap = activity.map;
                    if (googleMap != null) {
                        // Animates to the last known location at zoom 18 and tilt 50, facing the
                        // activity's current bearing.
                        googleMap.animateCamera(
                                CameraUpdateFactory.newCameraPosition(
                                        new CameraPosition.Builder()
                                                .target(latLng)
                                                .zoom(18.0f)
                                                .bearing(activity.bearing)
                                                .tilt(50.0f)
                                                .build()));
                    }
                }
                break;
            case 2:
                int i2 = FollowRouteActivity.DEFAULT_ZERO;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // getClass acts as a null check on the fragment manager before the sheet is shown.
                supportFragmentManager.getClass();
                // The sheet reports the chosen map type through FollowRouteCallback with action 1
                // on this activity; BottomSheetMapType is the fragment's tag in the manager.
                FollowRouteCallback listener = new FollowRouteCallback(activity, 1);
                MapTypeBottomSheet sheet = new MapTypeBottomSheet();
                sheet.setOnMapTypeSelected(listener);
                sheet.show(supportFragmentManager, "BottomSheetMapType");
                break;
            case 3:
                int i3 = FollowRouteActivity.DEFAULT_ZERO;
                // Reads the stored muted flag, defaulting to false, and stores its inverse.
                boolean wasMuted = (Boolean) AnalyticsLogger.getPref(Boolean.FALSE, "pref_guidance_voice_muted");
                AnalyticsLogger.putPref(!wasMuted, "pref_guidance_voice_muted");
                // Speech is interrupted only when this click mutes guidance: the running service's
                // TextToSpeech is stopped and its pending value cleared. With no running service,
                // only the preference changes.
                if (!wasMuted) {
                    FollowRouteLocationService service = FollowRouteLocationService.instance;
                    FollowRouteLocationService runningService = FollowRouteLocationService.instance;
                    if (runningService != null) {
                        GuidanceVoice fragment = runningService.guidanceVoice;
                        // An uninitialized guidanceVoice on a running service is an error rather
                        // than a skipped stop.
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("guidanceVoice");
                            throw null;
                        }
                        TextToSpeech textToSpeech = (TextToSpeech) fragment.tts;
                        if (textToSpeech != null) {
                            textToSpeech.stop();
                        }
                        fragment.pending = null;
                    }
                }
                // The icon is refreshed on both mute and unmute.
                activity.updateMuteIcon();
                break;
            case 4:
                int i4 = FollowRouteActivity.DEFAULT_ZERO;
                FollowRouteLocationService service2 = FollowRouteLocationService.instance;
                // Only this action stops the location service; the others leave it running.
                activity.stopService(new Intent(activity, FollowRouteLocationService.class));
                activity.finish();
                break;
            case 5:
                // A missing binding is treated as an error.
                ActivityFollowRouteBinding binding = activity.binding;
                // GONE hides the note card and also gives up its layout space.
                if (binding != null) {
                    ((MaterialCardView) binding.followRouteNoteCard).setVisibility(View.GONE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // A missing binding is treated as an error.
                ActivityFollowRouteBinding binding2 = activity.binding;
                // Every action number other than 0 to 5 shows the note card again.
                if (binding2 != null) {
                    ((MaterialCardView) binding2.followRouteNoteCard).setVisibility(View.VISIBLE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
