/*
 * Holds direct references to the views of one sheet layout, plus a view model and two strings
 * bound to it. Subclasses supply every view through the constructor, which passes the root view up
 * to GenericBinding with 0 and null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SheetLayoutBinding extends GenericBinding {
   public static final int DEFAULT_FLAG = 0;
   public final LinearLayout pageContainer;
   public final LinearLayout headerContainer;
   public final LinearLayout footerContainer;
   public final LinearLayout buttonContainer;
   public final FrameLayout contentFrame;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView valueText;
   public final TextView statusText;
   public final View dividerView;
   public final View overlayView;
   /**
    * Not final and not set by the constructor, so it is null until assigned.
    */
   public LiveLocationStatusDialog viewModel;
   public String label;
   public String hint;

   /**
    * Stores each argument as given with no null checks, so a null view passed in stays null in its
    * field.
    */
   public SheetLayoutBinding(View root, LinearLayout pageContainer, LinearLayout headerContainer, LinearLayout footerContainer, LinearLayout buttonContainer, FrameLayout contentFrame, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView statusText, View dividerView, View overlayView) {
      super(root, 0, null);
      this.pageContainer = pageContainer;
      this.headerContainer = headerContainer;
      this.footerContainer = footerContainer;
      this.buttonContainer = buttonContainer;
      this.contentFrame = contentFrame;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.statusText = statusText;
      this.dividerView = dividerView;
      this.overlayView = overlayView;
   }
}
