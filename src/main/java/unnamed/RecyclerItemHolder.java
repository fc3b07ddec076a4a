/*
 * Abstract base for RecyclerView view holders; it only passes the item view to ViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class RecyclerItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

   public RecyclerItemHolder(View itemView) {
      super(itemView);
   }
}
