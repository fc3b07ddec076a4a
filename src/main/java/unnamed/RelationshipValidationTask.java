/*
 * Captures a relationship validation result at construction and, on run, hands the relation, URI,
 * verified flag and extras unchanged to the TabsCallback held by the wrapper.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

// Runnable to send onRelationshipValidationResult() to the callback.
public final class RelationshipValidationTask implements Runnable {
    public final int relation;
    public final Bundle extras;
    public final CallbackWrapper wrapper;
    public final Uri uri;
    public final boolean verified;

    public RelationshipValidationTask(CallbackWrapper wrapper, int relation, Uri uri, boolean verified, Bundle extras) {
        this.wrapper = wrapper;
        this.relation = relation;
        this.uri = uri;
        this.verified = verified;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The callback is read when run executes, not at construction, so a callback set on the
        // wrapper in between is the one that receives the result.
        TabsCallback callback = this.wrapper.callback;
        callback.onRelationshipValidationResult(this.relation, uri, this.verified, this.extras);
    }
}
