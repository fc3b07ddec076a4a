/*
 * Holds the views of one import/export card row together with its bound item and selection flag.
 * The constructor stores the views it is given, and inflate builds the instance from the
 * item_import_export layout through data binding. The item and selected fields are the only
 * mutable state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.rayo.routerecorder.R;

public abstract class CardViewHolder extends DataBindingBase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The view fields are final and set once in the constructor, so a holder always refers to the
     * views it was created with.
     */
    public final MaterialCardView cardView;
    /**
     * Not set by the constructor, so it starts null until it is assigned after construction.
     */
    public ImportExportItem item;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final LinearLayout container;
    /**
     * A boxed Boolean with no initializer, so it can be null as well as true or false.
     */
    public Boolean selected;
    public final TextView titleView;
    public final TextView subtitleView;

    public CardViewHolder(View view, MaterialCardView cardView, ImageView primaryImage, ImageView secondaryImage, LinearLayout container, TextView titleView, TextView subtitleTextView) {
        // Passes zero and null to the base for its second and third arguments; only the root view
        // comes from the caller.
        super(view, 0, null);
        this.cardView = cardView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleTextView;
    }

    /** Inflates item_import_export through the app's binding mapper (ItemImportExportBinding). */
    public static CardViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate has a generic return type, so its result is taken as a
        // CardViewHolder here; the binding class generated for this layout must therefore extend
        // this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_import_export, parent, attachToParent);
    }
}
