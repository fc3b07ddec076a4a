/*
 * Stand-in for media3's SubtitleParser (R8 name c84): d parses length bytes from offset and hands
 * the cues to output.
 */
package unnamed;

import androidx.media3.common.util.Consumer;

public interface c84 {
    void d(byte[] bytes, int offset, int length, b84 options, Consumer output);
}
