/*
 * A RecyclerView smooth scroller that never moves the list. Both distance calculations return 0
 * for any view and snap preference, and no scroll vector (null) is given for any target position.
 * It starts like any LinearSmoothScroller but adds no offset to bring the target into view.
 */
package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class NonScrollingSmoothScroller extends LinearSmoothScroller {

   public NonScrollingSmoothScroller(Context context) {
      super(context);
   }

   @Override
   public final int calculateDxToMakeVisible(View view, int snapPreference) {
      return 0;
   }

   @Override
   public final int calculateDyToMakeVisible(View view, int snapPreference) {
      return 0;
   }

   @Override
   public final PointF computeScrollVectorForPosition(int targetPosition) {
      return null;
   }
}
