/*
 * Passes a touch point to the view so that its drawable hotspot, such as a ripple's origin,
 * follows it.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspotHelper {

   public static void setHotspot(View view, float x, float y) {
      view.drawableHotspotChanged(x, y);
   }
}
