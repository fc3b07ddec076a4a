/*
 * Drives three different RecyclerView lists from one adapter, and the constructor used decides
 * which one. Type 0 is an import/export list with section headers, type 1 is the side menu of
 * RecordRouteActivity, and type 2 is a list of location routes. Every override branches on the
 * private viewType field. The row kind that onCreateViewHolder receives only matters for type 0,
 * where getItemViewType reads it from each item. Types 0 and 1 read their rows from items, while
 * type 2 counts and binds from the ArrayList copy held in source. View holders carry the adapter,
 * so their click listeners can reach it.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, so the caller's later edits show here once the adapter is
     * notified. Type 2 does not read it.
     */
    @JvmField
    val items: List<Any>

    /** Host for types 0 and 1; for type 2, the copy of the route list that the adapter shows. */
    @JvmField
    var source: Any? = null

    /**
     * Adapter type, set by each constructor.
     *
     * Values:
     *  0 → import/export list (items: List<ImportExportItem>, source: ImportExportFragment)
     *  1 → side-menu list     (items: List<SideMenuItem>,      source: RecordRouteActivity)
     *  2 → route import list  (items: List<LocationRoute>,     source: copy of items)
     */
    private val viewType: Int

    // ── Constructors ──

    constructor(items: List<Any>, viewType: Int) {
        // The secondary constructors delegate here first and only then assign source.
        this.items = items
        this.viewType = viewType
    }

    constructor(host: ImportExportFragment, items: ArrayList<ImportExportItem>) : this(items, 0) {
        this.source = host
    }

    constructor(activity: RecordRouteActivity, menuItems: ArrayList<SideMenuItem>) : this(menuItems, 1) {
        this.source = activity
    }

    constructor(items: ArrayList<LocationRoute>) : this(items, 2) {
        // Type 2 keeps its own copy, so later edits to the caller's list do not change its count
        // or rows.
        this.source = ArrayList(items)
    }

    /**
     * Only type 0 reads the kind from each item: 0 gives a section header and any other value a
     * card row. Types 1 and 2 return the default from super, so every row shares one kind.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        0 -> (items[position] as ImportExportItem).viewType
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {

            // ── 0: ImportExportFragment ──
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Any kind other than 0 gets a card row.
                if (viewType == 0)
                    SectionViewHolder(ItemImportExportSectionBinding.inflate(inflater, parent, false))
                else
                    ItemViewHolder(this, CardViewHolder.inflate(inflater, parent, false))
            }

            // ── 1: RecordRouteActivity side-menu ──
            1 -> {
                // The view is inflated against the parent but not attached, because RecyclerView
                // attaches it itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_side_menu, parent, false)
                // Each required child is looked up by ID. A missing one throws
                // NullPointerException, and the message carries the ID's resource name.
                val cardView = view.findViewById<MaterialCardView>(R.id.cardMenuItem)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardMenuItem))
                val chevron = view.findViewById<ImageView>(R.id.ivChevron)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivChevron))
                val menuIcon = view.findViewById<ImageView>(R.id.ivMenuIcon)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivMenuIcon))
                val badge = view.findViewById<TextView>(R.id.tvBadge)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBadge))
                val label = view.findViewById<TextView>(R.id.tvMenuLabel)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvMenuLabel))

                // Manually constructing a binding object for the custom adapter
                val bindingObj = SideMenuBinding().apply {
                    // This cast needs the root of item_side_menu to be a LinearLayout, or it
                    // throws ClassCastException.
                    this.root = view as LinearLayout
                    this.cardView = cardView
                    this.ivChevron = chevron
                    this.ivMenuIcon = menuIcon
                    this.tvBadge = badge
                    this.tvMenuLabel = label
                }

                // The adapter is passed in so the click handler set in onBindViewHolder can reach
                // it.
                SideMenuViewHolder(this, bindingObj)
            }

            // ── 2: route import list ──
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                ImportRouteViewHolder(this, RouteItemBinding.inflate(inflater, parent, false))
            }
        }

    override fun getItemCount(): Int = when (this.viewType) {
        // Type 2 counts the copy in source, which is the same list onBindViewHolder indexes into.
        0, 1 -> items.size
        else -> (source as ArrayList<*>).size   // type 2: the copied route list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {

            // ── 0: ImportExportFragment ──
            0 -> {
                // The holder class picks the branch, and it follows from the kind returned by
                // getItemViewType.
                if (holder is SectionViewHolder) {
                    val item = items[position] as ImportExportItem
                    holder.binding.item = item
                    // The dark-mode flag is read from preferences on every bind, so rebound rows
                    // pick up a change.
                    holder.binding.isDarkMode = RouteRecordApp.preferences.isDarkMode
                    holder.binding.executePendingBindings()
                } else if (holder is ItemViewHolder) {
                    val item = items[position] as ImportExportItem
                    val binding = holder.binding
                    val adapter = holder.adapter
                    // The listener is set again on each bind, so a recycled row acts on the item
                    // it now shows.
                    binding.container.setOnClickListener(ActionClickListener(adapter, item, holder, 2))
                    binding.item = item
                    // Icon size in dp depends on the kind of entry
                    val current = binding.item
                    // isCompact is checked first, so an item with both flags gets 32 dp. An item
                    // with only isSmall gets 24 dp, and one with neither gets 42 dp.
                    val sizeDp = if (current != null && current.isCompact) 32
                        else if (current != null && current.isSmall) 24
                        else 42
                    val context = binding.root.context
                    // The dp size is turned into pixels with the display density, and the fraction
                    // is dropped. For example, 32 dp at density 2.0 gives 64 px, and 24 dp at 1.5
                    // gives 36 px.
                    val sizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        sizeDp.toFloat(),
                        context.resources.displayMetrics
                    ).toInt()
                    holder.binding.primaryImage.updateLayoutParams {
                        width = sizePx
                        height = sizePx
                    }
                    // The selected flag is bound to the dark-mode preference, not to any selection
                    // state.
                    binding.selected = RouteRecordApp.preferences.isDarkMode
                    // When iconRes is 0, no drawable is set here.
                    if (item.iconRes != 0) {
                        binding.primaryImage.setImageDrawable(binding.root.context.getDrawable(item.iconRes))
                    }
                    // Pending bindings are applied at once, so the row is drawn with this item's
                    // data rather than the data it held before.
                    binding.executePendingBindings()
                }
            }

            // ── 1: RecordRouteActivity side-menu ──
            1 -> {
                val menuHolder = holder as SideMenuViewHolder
                val item = items[position] as SideMenuItem
                val binding = menuHolder.binding
                val root = binding.root
                val chevron = binding.ivChevron
                val badge = binding.tvBadge
                val icon = binding.ivMenuIcon
                val label = binding.tvMenuLabel
                val context = root.context

                // A non-empty URL is loaded with Glide and wins over iconRes.
                if (item.iconUrl.isNotEmpty()) {
                    Glide.with(context).load(item.iconUrl).into(icon)
                } else {
                    icon.setImageResource(item.iconRes)
                }
                label.setText(item.title)
                // A count of zero or less hides the badge with GONE, which also frees the space it
                // took.
                if (item.badgeCount > 0) {
                    badge.visibility = View.VISIBLE
                    badge.text = item.badgeCount.toString()
                } else {
                    badge.visibility = View.GONE
                }

                // This one color is the selected text color and the icon tint in both states.
                val color = context.getColor(R.color.color_edit_background)
                val tint = ColorStateList.valueOf(color)
                val card = binding.cardView
                // Both branches set the background, text color, typeface and both tints, so a
                // recycled row keeps nothing from its previous item. Only the card background, the
                // text style and the chevron tint differ between the states.
                if (item.isSelected) {
                    card.setCardBackgroundColor(context.getColor(R.color.navSelectedItemBg))
                    label.setTextColor(color)
                    label.setTypeface(null, Typeface.BOLD)
                    icon.imageTintList = tint
                    chevron.imageTintList = tint
                } else {
                    card.setCardBackgroundColor(context.getColor(android.R.color.transparent))
                    label.setTextColor(context.getColor(R.color.commonTextColor))
                    label.setTypeface(null, Typeface.NORMAL)
                    icon.imageTintList = tint
                    chevron.imageTintList = ColorStateList.valueOf(context.getColor(R.color.colorDivider))
                }

                val adapter = menuHolder.adapter
                // The listener gets the adapter and the bound item.
                root.setOnClickListener(ClickHandler(3, adapter, item))
            }

            // ── 2: route import list ──
            else -> {
                val routeHolder = holder as ImportRouteViewHolder
                // The position indexes into the copy in source, not into items.
                val route = (source as ArrayList<*>)[position] as LocationRoute
                val binding = routeHolder.binding
                binding.route = route
                // The binding is given the holder's own adapter position, along with the holder
                // itself.
                binding.position = routeHolder.bindingAdapterPosition
                binding.holder = routeHolder
                // Bindings are applied right away, as in type 0, before the row is shown.
                binding.executePendingBindings()
            }
        }
    }
}
