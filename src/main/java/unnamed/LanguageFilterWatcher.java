/*
 * Written for the build: the language dialog's search filter, which the first commit holds as case 1
 * of the merged RouteFilterWatcher (written while that class was out of the build; the dialog now runs the merged class itself); the
 * dialog names it RouteFilterWatcher(this, 1). It refills the adapter's rows with the languages
 * whose English name, own name or code holds the typed text, ignoring case.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class LanguageFilterWatcher implements TextWatcher {
    public final LanguageSelectionDialog fragment;

    public LanguageFilterWatcher(LanguageSelectionDialog fragment) {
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
        LanguageSelectionDialog languageSelectionDialog = this.fragment;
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
    }
}
