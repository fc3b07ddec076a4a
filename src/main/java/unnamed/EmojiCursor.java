/*
 * Holds the state of one walk through an emoji lookup tree: a fixed start node, the current and
 * pending nodes, the last code point and a count, with reset rewinding to the start.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCursor {
    public final EmojiNode start;

    public int state = 1;
    public EmojiNode current;
    public EmojiNode pending;
    public int lastCodePoint;
    public int count;

    public EmojiCursor(EmojiNode node) {
        this.start = node;
        this.current = node;
    }

    public final void reset() {
        state = 1;
        current = start;
        count = 0;
    }

    public final boolean isEmojiVariation() {
        FlatTable table = current.data.getMetadataItem();
        int offset = table.fieldOffset(6);
        // Field slot 6 of the current node's flat-table metadata is checked first; an offset of 0
        // means the field is absent, so only the code-point test remains.
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji variation selector
        return lastCodePoint == 65039;
    }
}
