/*
 * Connects ContentPayload to the platform's view content receiving. receiveContent unwraps the
 * platform ContentInfo and lets the view consume it. It returns null when everything was consumed,
 * the same payload when nothing changed, or a new wrapper around whatever is left.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentHelper {

    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        ContentInfo original = payload.impl.getWrapped();
        Objects.requireNonNull(original);
        ContentInfo remaining = view.performReceiveContent(original);
        if (remaining == null) {
            return null;
        }
        if (remaining == original) {
            return payload;
        }
        return new ContentPayload(new PlatformContentImpl(remaining));
    }
}
