/*
 * Written for the build: the saved-routes screen's search field, which the first commit holds as
 * case 2 of the merged RouteFilterWatcher (written while it was out of the build; the screen now
 * runs the merged class itself); RouteListFragment names it RouteFilterWatcher(this, 2). The trimmed text becomes the
 * screen's search query and the list is filtered again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class RouteListFilterWatcher implements TextWatcher {
    public final RouteListFragment fragment;

    public RouteListFilterWatcher(RouteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s != null ? StringsKt.trim(s.toString()).toString() : null;
        fragment.setSearchQuery(query != null ? query : "");
        fragment.reloadRoutes(false);
    }
}
