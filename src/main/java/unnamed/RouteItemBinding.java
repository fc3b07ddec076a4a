/*
 * Binds one row of the route-import list: a radio button and a name label that show a
 * LocationRoute. Three variables, route, position and holder, each set a dirty bit and request a
 * rebind. executeBindings applies the route's name and selected state. A click on the row marks
 * only the clicked route as selected across the adapter's items and redraws the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RouteItemBinding extends DataBindingBase implements RouteSelectionListener {
    public static final int DEFAULT_FLAG;
    public final MaterialRadioButton radioButton;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * The bits are 0x1 holder, 0x2 position, 0x4 route and 0x8 initial pass. Reads and writes
     * happen under this object's lock.
     */
    public long dirtyFlags;
    private LocationRoute route;
    private Integer position;
    private ImportRouteViewHolder holder;

    public RouteItemBinding(View view) {
        super(view, 0, null);
        // The layout's three tagged views map to slots: 0 is the root, 1 the radio button and 2
        // the name text.
        Object[] bindings = mapBindings(view, 3, null);
        radioButton = (MaterialRadioButton) bindings[1];
        nameText = (TextView) bindings[2];
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        radioButton.setTag(null);
        nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The root click passes 1 as the id, but onRouteSelected never reads its argument.
        clickListener = v -> onRouteSelected(1);
        synchronized (this) {
            // On the first pass, 0x8 attaches the click listener, and because 0x8 is also inside
            // the 0xC mask, the radio button and name are reset from a possibly null route.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // The variables' setters, as the data-binding compiler writes them: each marks its bit (route
    // 0x4 is the one executeBindings reads) and schedules a pass.
    public LocationRoute getRoute() { return route; }

    public void setRoute(LocationRoute value) {
        route = value;
        synchronized (this) { dirtyFlags |= 0x4L; }
        requestRebind();
    }

    public Integer getPosition() { return position; }

    public void setPosition(Integer value) {
        position = value;
        synchronized (this) { dirtyFlags |= 0x2L; }
        requestRebind();
    }

    public ImportRouteViewHolder getHolder() { return holder; }

    public void setHolder(ImportRouteViewHolder value) {
        holder = value;
        synchronized (this) { dirtyFlags |= 0x1L; }
        requestRebind();
    }

    /** Inflates item_import_list through the app's binding mapper. */
    public static RouteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_import_list, parent, attachToParent);
    }

    @Override
    public final void onRouteSelected(int viewId) {
        ImportRouteViewHolder holderInstance = holder;
        Integer positionVal = position;
        if (holderInstance != null) {
            // Unboxing a null position throws NullPointerException here once a holder is set.
            final int clickedPosition = positionVal;
            String nullableUuid;
            MultiViewAdapter adapter = holderInstance.adapter;
            ArrayList visibleRoutes = (ArrayList) adapter.source;
            int totalRoutes = visibleRoutes.size();
            // The bounds check uses adapter.source, but selection is applied to adapter.items. The
            // uuid links the two lists. Out-of-range positions do nothing.
            if (clickedPosition >= 0 && clickedPosition < totalRoutes) {
                LocationRoute route = (LocationRoute) visibleRoutes.get(clickedPosition);
                nullableUuid = route.getLocationRouteUuid();
                List<LocationRoute> items = (List) adapter.items;
                // Mark only the clicked route as selected
                for (LocationRoute item : items) {
                    String uuid = item.getLocationRouteUuid();
                    // Objects.equals makes a null uuid match only items whose uuid is also null.
                    // For example, clicking a route with uuid "a" selects every item with uuid "a"
                    // and clears all others.
                    item.setSelected(Objects.equals(uuid, nullableUuid));
                }
                // A full refresh is needed because any row's radio state may have flipped, not
                // just the clicked one.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        LocationRoute route = this.route;
        String routeName = null;
        boolean isSelected = false;

        // The mask 0xC covers a route change or the initial pass. Position and holder changes
        // alone touch no views, since they are read only on click.
        if ((dirtyFlagsLocal & 0xCL) != 0 && route != null) {
            routeName = route.getRouteName();
            isSelected = route.isSelected();
        }
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsLocal & 0xCL) != 0) {
            boolean isRadioChecked = radioButton.isChecked();
            // setChecked is called only when the state differs, so an unchanged row does not fire
            // checked-change callbacks again.
            if (isRadioChecked != isSelected) {
                radioButton.setChecked(isSelected);
            }
            TextViewBindingAdapter.setText(nameText, routeName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
