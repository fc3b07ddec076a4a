package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * Written for the build (the first commit lacks it): the views of one drawer entry
 * (item_side_menu), which MultiViewAdapter looks up and sets one by one.
 */
class SideMenuBinding {
    lateinit var root: LinearLayout
    lateinit var cardView: MaterialCardView
    lateinit var ivChevron: ImageView
    lateinit var ivMenuIcon: ImageView
    lateinit var tvBadge: TextView
    lateinit var tvMenuLabel: TextView
}
