/*
 * Stand-ins for media3 (ExoPlayer) internals that R8 merged into the app under these invented names
 * and that media3-common does not hold (they are in media3-exoplayer, whose classes here are R8's
 * merged copies: the track selector's viewport parameters and format-support infos, and the playback
 * statistics listener). Formats are media3's real Format. Only what the merged MultiTaskWrapper calls:
 * - Request: a track group (its formats); TrackCandidateBase: the selector's viewport parameters.
 * - VideoFormatSupportCallback / FilteredFormatSupportCallback: a video or text/audio track's info for
 *   the selector (renderer, group, index, support and, for video, whether within the viewport size).
 * - PlayerHandle, PlaybackListener, Subscriber, ListenerEvents: the analytics listeners' dispatch (the
 *   events of one iteration; the collector, AnalyticsDispatcher, is in its own file).
 * - MetricsListener, SessionManager, FormatUpdate, EventTimeRecord, LoadDataRecord, MediaPeriodKey,
 *   TimelineSnapshot: the playback metrics listener, which keeps the pending format of each track type.
 */
package unnamed

import androidx.media3.common.Format

class Request(@JvmField val formats: Array<Format>) {
    @JvmField
    val length = formats.size
}

class TrackCandidateBase(
    @JvmField val viewportWidth: Int,
    @JvmField val viewportHeight: Int,
    @JvmField val viewportOrientationMayChange: Boolean,
)

class VideoFormatSupportCallback(
    @JvmField val rendererIndex: Int, @JvmField val trackGroup: Request, @JvmField val trackIndex: Int,
    @JvmField val parameters: TrackCandidateBase, @JvmField val formatSupport: Int, @JvmField val mixedSupport: Int,
    @JvmField val withinMaxSize: Boolean,
) {
    @JvmField
    val format: Format = trackGroup.formats[trackIndex]
}

class FilteredFormatSupportCallback(
    @JvmField val rendererIndex: Int, @JvmField val trackGroup: Request, @JvmField val trackIndex: Int,
    @JvmField val parameters: TrackCandidateBase, @JvmField val formatSupport: Int, @JvmField val language: String?,
) {
    @JvmField
    val format: Format = trackGroup.formats[trackIndex]
}

class PlayerHandle
class Subscriber
class ListenerEvents(@JvmField val subscriber: Subscriber, @JvmField val eventTimes: Any?)
interface PlaybackListener

class MediaPeriodKey(@JvmField val periodUid: Any)
class TimelineSnapshot
class EventTimeRecord(@JvmField val timeline: TimelineSnapshot, @JvmField val mediaPeriodId: MediaPeriodKey?)
class LoadDataRecord(@JvmField val trackType: Int, @JvmField val trackFormat: Any?)

/** One session id per media period. */
class SessionManager {
    private val ids = HashMap<Any, String>()

    fun sessionIdFor(timeline: TimelineSnapshot, periodId: MediaPeriodKey): String =
        ids.getOrPut(periodId.periodUid) { "session-" + (ids.size + 1) }
}

class FormatUpdate(@JvmField val reason: Int, @JvmField val format: Format?, @JvmField val sessionId: String, @JvmField val isAdPlayback: Boolean)

open class MetricsListener(@JvmField val sessionManager: SessionManager) : PlaybackListener {
    @JvmField
    var pendingVideoFormat: FormatUpdate? = null

    @JvmField
    var pendingAudioFormat: FormatUpdate? = null

    @JvmField
    var pendingTextFormat: FormatUpdate? = null

    @JvmField
    var lastEvents: ListenerEvents? = null

    open fun onEvents(player: PlayerHandle, events: ListenerEvents) {
        lastEvents = events
    }
}
