/*
 * Holds three Boolean flags, serialized by Gson under their own names, with value equality over
 * all three.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VideoOptions2(
    @field:SerializedName("startMuted")
    @JvmField
    var startMuted: Boolean,
    @field:SerializedName("clickToExpandRequested")
    @JvmField
    var clickToExpandRequested: Boolean,
    @field:SerializedName("customControlsRequested")
    @JvmField
    var customControlsRequested: Boolean
) {

    /**
     * Defaults are startMuted true and both request flags false. It also gives Gson a no-argument
     * constructor to use.
     */
    constructor() : this(true, false, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoOptions2) return false
        if (startMuted != other.startMuted) return false
        if (clickToExpandRequested != other.clickToExpandRequested) return false
        return customControlsRequested == other.customControlsRequested
    }

    /**
     * Each flag counts as 1 or 0 and folds in with the usual ×31 step, so all true gives 1, then
     * 32, then 993. Equal objects get equal hashes because equals compares the same three flags.
     */
    override fun hashCode(): Int {
        var result = if (startMuted) 1 else 0
        result = 31 * result + (if (clickToExpandRequested) 1 else 0)
        result = 31 * result + (if (customControlsRequested) 1 else 0)
        return result
    }

    override fun toString() =
        "VideoOptionsSignal(startMuted=$startMuted, clickToExpandRequested=$clickToExpandRequested, customControlsRequested=$customControlsRequested)"
}
