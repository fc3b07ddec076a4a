/*
 * Filters lists or refreshes a fragment as the user types into a text field, with the
 * constructor's mode choosing which fragment the shared fragment field is cast to. Mode 0 filters
 * the export dialog's routes by name and switches between the empty view and the route list. Mode
 * 1 filters the language dialog's items by name, local name or code. Mode 2 passes the trimmed
 * query to the route list fragment and reloads it. Any other mode only asks the save-route dialog
 * to update its save button. The list filters in modes 0 and 1 trim the typed text, treat null as
 * an empty query, rebuild the adapter's shown list in place, and notify the adapter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.ralvedor.entity.LocationRoute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class RouteFilterWatcher implements TextWatcher {
    /**
     * Must match the runtime type of the fragment: 0 needs an ExportDialogFragment, 1 a
     * LanguageSelectionDialog, 2 a RouteListFragment and any other value a
     * SaveRouteDialogFragment, or the cast fails.
     */
    public final int mode;
    public final Fragment fragment;

    private void beforeNameChange(int start, int before, int count, CharSequence text) {
    }

    private void beforeSearchQueryChange(int start, int before, int count, CharSequence text) {
    }

    private void beforeLanguageFilterChange(int start, int before, int count, CharSequence text) {
    }

    private void beforeRouteFilterChange(int start, int before, int count, CharSequence text) {
    }

    private void onRouteFilterChange(int start, int before, int count, CharSequence text) {
    }

    private void onLanguageFilterChange(int start, int before, int count, CharSequence text) {
    }

    private void onSearchQueryChange(int start, int before, int count, CharSequence text) {
    }

    private void onNameChange(int start, int before, int count, CharSequence text) {
    }

    public RouteFilterWatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The switch has no cases, so nothing happens before a change for any mode.
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All work happens in afterTextChanged, so this switch also has no cases.
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0: {
                ExportDialogFragment exportDialogFragment = (ExportDialogFragment) this.fragment;
                MultiViewAdapter multiViewAdapter = exportDialogFragment.routeAdapter;
                int resultCount;
                if (multiViewAdapter != null) {
                    // A null Editable becomes an empty query, which shows every route.
                    String text = s != null ? s.toString() : null;
                    if (text == null) {
                        text = "";
                    }
                    List allRoutes = multiViewAdapter.items;
                    // The typed text is trimmed, so "  park " and "park" give the same result.
                    String query = StringsKt.trim(text).toString();
                    // The adapter's source list is what gets displayed; it is cleared and refilled
                    // each time from the unchanged items list, so filters never stack.
                    ArrayList filteredRoutes = (ArrayList) multiViewAdapter.source;
                    filteredRoutes.clear();
                    // An empty query after trimming restores the full list.
                    if (query.length() == 0) {
                        filteredRoutes.addAll(allRoutes);
                    } else {
                        ArrayList matches = new ArrayList();
                        for (Object route : allRoutes) {
                            String routeName = ((LocationRoute) route).getRouteName();
                            // Matching ignores case and accepts any substring, so "park" matches
                            // "Central PARK loop"; routes with a null name never match a non-empty
                            // query.
                            if (routeName != null && StringsKt.contains(routeName, query, true)) {
                                matches.add(route);
                            }
                        }
                        filteredRoutes.addAll(matches);
                    }
                    // The adapter is notified only after the list is fully rebuilt, so it never
                    // redraws a half-filled list.
                    multiViewAdapter.notifyDataSetChanged();
                    resultCount = filteredRoutes.size();
                } else {
                    // A missing adapter counts as no results, so the empty view is shown.
                    resultCount = 0;
                }
                // The empty view and the list are always set opposite to each other, using the
                // Android values 0 for VISIBLE and 8 for GONE.
                boolean isEmpty = resultCount == 0;
                ((DialogExportGpxKmlBinding) exportDialogFragment.getBinding()).emptyView.setVisibility(isEmpty ? 0 : 8);
                ((DialogExportGpxKmlBinding) exportDialogFragment.getBinding()).rvRouteNames.setVisibility(isEmpty ? 8 : 0);
                break;
            }
            case 1: {
                LanguageSelectionDialog languageSelectionDialog = (LanguageSelectionDialog) this.fragment;
                LanguageAdapter languageAdapter = languageSelectionDialog.adapter;
                if (languageAdapter != null) {
                    String text = s != null ? s.toString() : null;
                    if (text == null) {
                        text = "";
                    }
                    List allItems = languageAdapter.allItems;
                    String query = StringsKt.trim(text).toString();
                    ArrayList filteredItems = languageAdapter.filteredItems;
                    filteredItems.clear();
                    if (query.length() == 0) {
                        filteredItems.addAll((Collection) allItems);
                    } else {
                        ArrayList matches = new ArrayList();
                        for (Object item : allItems) {
                            LanguageItem language = (LanguageItem) item;
                            // An item is kept if any one of its three fields contains the query,
                            // ignoring case, so both a display name and a short code can find the
                            // same language.
                            if (StringsKt.contains(language.name, query, true)
                                    || StringsKt.contains(language.localName, query, true)
                                    || StringsKt.contains(language.code, query, true)) {
                                matches.add(item);
                            }
                        }
                        filteredItems.addAll(matches);
                    }
                    languageAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                RouteListFragment routeListFragment = (RouteListFragment) this.fragment;
                // A null Editable gives an empty query, so the fragment never receives null.
                String query = null;
                if (s != null) {
                    String text = s.toString();
                    if (text != null) {
                        query = StringsKt.trim(text).toString();
                    }
                }
                routeListFragment.setSearchQuery(query != null ? query : "");
                // The query is stored before the reload, so the reload uses the new text.
                routeListFragment.reloadRoutes(false);
                break;
            }
            default:
                ((SaveRouteDialogFragment) this.fragment).updateSaveButtonState();
                break;
        }
    }
}
