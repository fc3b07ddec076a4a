/*
 * Deferred work run as a Runnable: kind picks which of three jobs run performs, and owner,
 * payload, extra and position are cast to what that job needs. Kind 0 sizes chips in a settings
 * dialog, kind 1 moves stored events toward upload or defers them, and anything else, including
 * the map-based constructor's kind 2, forwards to a pipeline method.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.rayo.routerecorder.R;

import java.util.Map;
import java.util.Objects;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int position;

    /**
     * The meaning of each field depends on kind; callers must pass objects that match the casts in
     * run.
     */
    public DelayedTask(Object owner, Object payload, int position, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.extra = extra;
    }

    public DelayedTask(com.mbridge.msdk.config.component.pipeline.a pipeline, Map map, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, int position) {
        this.kind = 2;
        this.owner = pipeline;
        this.payload = map;
        this.extra = wrapper;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                LocationUpdateSettingsDialog dialog = (LocationUpdateSettingsDialog) owner;
                SettingOptionAdapter sectionAdapter = (SettingOptionAdapter) payload;
                RecyclerView content = (RecyclerView) extra;
                int dimensionPixelSize = dialog.getResources().getDimensionPixelSize(R.dimen.live_location_update_chip_spacing);
                sectionAdapter.chipSpacing = dimensionPixelSize;
                // The row holds position chips with spacing between them plus list padding; for
                // example width 1000, padding 16 each side, spacing 8 and 3 chips reserve 48,
                // leaving 952 and 317 per chip.
                int contentPadding = ((position - 1) * dimensionPixelSize) + content.getPaddingStart() + content.getPaddingEnd();
                int columns = content.getWidth() - contentPadding;
                // A width of zero or less, such as before layout, or an unchanged chip width skips
                // the rebind.
                if (columns > 0 && sectionAdapter.chipWidth != columns / position) {
                    sectionAdapter.chipWidth = columns / position;
                    sectionAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                UploadCoordinator coordinator = (UploadCoordinator) owner;
                TransportContext event = (TransportContext) payload;
                Runnable reader = (Runnable) extra;
                PersistentStore eventStore = (PersistentStore) coordinator.guard;
                try {
                    PersistentStore eventStore2 = (PersistentStore) coordinator.store;
                    Objects.requireNonNull(eventStore2);
                    // A store action runs through runCritical before connectivity is checked.
                    eventStore.runCritical(new StoreAction(eventStore2, 1));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) coordinator.context).getSystemService("connectivity")).getActiveNetworkInfo();
                    // Without a connection the upload is deferred.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        eventStore.runCritical(new DeferredUpload(coordinator, event, position, 1));
                        return;
                    }
                    coordinator.upload(event, position);
                    return;
                } catch (SynchronizationException e) {
                    ((WorkScheduler) coordinator.scheduler).schedule(event, position + 1, false);
                    return;
                } finally {
                    // The reader runs every time, after upload, deferral, rescheduling or an
                    // unexpected exception alike.
                    reader.run();
                }
            default:
                com.mbridge.msdk.config.component.pipeline.a pipeline = (com.mbridge.msdk.config.component.pipeline.a) this.owner;
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper = (com.mbridge.msdk.config.dynamic.binddata.wrapper.a) extra;
                // Forwards the stored map, wrapper and position unchanged.
                com.mbridge.msdk.config.component.pipeline.a.a(pipeline, (Map) this.payload, wrapper, this.position);
                return;
        }
    }
}
