/*
 * Stand-in for media3's TsPayloadReader.TrackIdGenerator (R8 name hs1): it hands out the track ids of
 * one program in turn.
 */
package unnamed;

public final class hs1 {
    private int next;

    public int generateNewId() {
        return next++;
    }
}
