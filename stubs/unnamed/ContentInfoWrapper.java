/*
 * Stand-in for ContentInfoCompat's inner Compat interface (androidx.core keeps it private): the
 * wrapped ContentInfo and its parts.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
