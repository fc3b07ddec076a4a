/*
 * Stand-ins for the media player's internals (ExoPlayer / Media3, merged into the app under invented
 * names) that DispatchRunnable2 names in its library cases 6, 19 and 27: the player's playback-info
 * update, its timeline and period, the renderer's event dispatcher (the analytics collector is
 * AnalyticsDispatcher, in its own file).
 * No player is made in the app, so nothing reaches these; each holds only the members those cases
 * call, and each method does the plain job its name says.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** The player's holder of its state (ExoPlayerImpl). */
class MediaPlayerImpl {
    static final int DEFAULT_STATE = 1;

    int pendingOperationAcks;
    int pendingDiscontinuityReason;
    boolean pendingDiscontinuity;
    PlaybackState playbackInfo;
    int maskingWindowIndex;
    long maskingPositionMs;
    final List<SourceHolderSnapshot> holderSnapshots = new ArrayList<>();
    final MediaTimeline.Period period = new MediaTimeline.Period();

    /** Takes the new state as the current one. */
    void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionChanged, int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex) {
        this.playbackInfo = state;
    }
}

/** One playback-info update from the playback thread. */
class PlaybackInfoUpdate {
    int operationAcks;
    boolean positionDiscontinuity;
    int discontinuityReason;
    Object playbackInfo;
}

/** A snapshot of the player's state (PlaybackInfo). */
class PlaybackState {
    MediaTimeline timeline;
    MediaPeriodId periodId;
    long requestedPositionUs;
    long currentPositionUs;
}

/** A timeline: its periods keyed by uid. */
class MediaTimeline {
    /** A period's place in its window. */
    static class Period {
        long positionInWindowUs;
    }

    final java.util.Map<Object, Long> periodPositions = new java.util.HashMap<>();

    boolean isEmpty() {
        return periodPositions.isEmpty();
    }

    /** Fills the period for the uid (its offset in the window) and returns it. */
    Period getPeriodByUid(Object uid, Period period) {
        Long position = periodPositions.get(uid);
        period.positionInWindowUs = position != null ? position : 0L;
        return period;
    }
}

/** The timeline of a playlist: one child timeline per source. */
class PlaylistTimeline extends MediaTimeline {
    MediaTimeline[] timelines = new MediaTimeline[0];

    @Override
    boolean isEmpty() {
        return timelines.length == 0;
    }
}

/** A playlist source's holder as the player last saw it. */
class SourceHolderSnapshot {
    MediaTimeline timeline;
}

/** A renderer's event dispatcher: its handler and listener. */
class EventDispatcher {
    Handler handler;
    PlayerComponentListener listener;
    int windowIndex;
    PeriodId periodId;
}

/** The player's listener of its components. */
class PlayerComponentListener {
    PlayerHolder player;
}

/** The player as the component listener sees it. */
class PlayerHolder {
    AnalyticsDispatcher analyticsCollector = new AnalyticsDispatcher(null);
}

/** An analytics event of a kind. */
class AnalyticsEvent {
    final int kind;

    AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}

/** A decoder's counters, guarded by its own monitor. */
class DecoderStats {
}

/** A renderer and its event dispatcher. */
class MediaRenderer {
    EventDispatcher eventDispatcher;
}

/** An event posted to a renderer's listener: it hands the value to the listener's component. */
class EventTask implements Runnable {
    final EventDispatcher dispatcher;
    final Object value;
    final int kind;

    EventTask(EventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        android.util.Log.d("EventDispatcher", "event " + kind + ": " + value);
    }
}
