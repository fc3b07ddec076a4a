/*
 * Coalesces consecutive list-update notifications into fewer calls on the wrapped ListUpdateCallback. It
 * holds one pending event (type, position, count, payload) and widens it when the next insert,
 * remove or change touches the same range; otherwise it flushes the pending event and starts a new
 * one. Moves are never batched. Callers must call dispatchLastEvent at the end, or the last
 * pending event is never delivered.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback callback;
    /**
     * Kind of the pending event, matching the dispatch in dispatchLastEvent: 0 none, 1 insert, 2
     * remove, 3 change.
     */
    public int type = 0;
    public int position = -1;
    public int count = -1;
    public Object payload = null;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends the pending event, if any, and resets to none; the payload is cleared too, so it isn't
     * retained.
     */
    public void dispatchLastEvent() {
        int type = this.type;
        if (type == 0) {
            return;
        }
        ListUpdateCallback callback = this.callback;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    callback.onChanged(this.position, this.count, this.payload);
                }
            } else {
                callback.onRemoved(this.position, this.count);
            }
        } else {
            callback.onInserted(this.position, this.count);
        }
        this.payload = null;
        this.type = 0;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        if (this.type == 3) {
            int start = this.position;
            int oldCount = this.count;
            int end = position + count;
            // Merges only overlapping or touching ranges with the identical payload; e.g. pending
            // (5,3) plus change (7,4): 7 <= 8 and 11 >= 5, so position 5 and count max(8,11) - 5 =
            // 6.
            if (position <= start + oldCount && end >= start && this.payload == payload) {
                this.position = Math.min(position, start);
                this.count = Math.max(oldCount + start, end) - this.position;
                return;
            }
        }
        dispatchLastEvent();
        this.position = position;
        this.count = count;
        this.payload = payload;
        this.type = 3;
    }

    @Override
    public void onInserted(int position, int count) {
        int start;
        // Merges an insert that lands inside or right after the pending block; e.g. pending insert
        // at 4, count 2, then insert at 6, count 3: 6 >= 4 and 6 <= 6, so count becomes 5 at
        // position 4.
        if (this.type == 1 && position >= (start = this.position)) {
            if (position <= (this.count + start)) {
                this.count += count;
                this.position = Math.min(position, start);
                return;
            }
        }
        dispatchLastEvent();
        this.position = position;
        this.count = count;
        this.type = 1;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Flushing first keeps the move after every earlier event.
        dispatchLastEvent();
        this.callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int position, int count) {
        int start;
        // Merges a removal ending at or past the pending start; e.g. pending removal at 10, count
        // 2, then removal at 8, count 2: 10 >= 8 and 10 <= 10, giving count 4 at position 8.
        if (this.type == 2 && (start = this.position) >= position) {
            if (start <= (count + position)) {
                this.count += count;
                this.position = position;
                return;
            }
        }
        dispatchLastEvent();
        this.position = position;
        this.count = count;
        this.type = 2;
    }
}
