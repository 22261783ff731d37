/*
 * Supplies one randomly picked item from the provider's cached items as its search result,
 * ignoring the query text. It is local and enabled by default, and shows its items with the
 * suggest layout.
 */
package ru.yandex.searchlib.search.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

import unnamed.ItemLayoutIds;
import unnamed.SuggestItem;
import unnamed.SearchProvider;
import unnamed.SearchItem;
import unnamed.SearchManager;
import unnamed.ExamplesSearchItem;

public class ExamplesSearchProvider extends SearchProvider {

    public ExamplesSearchProvider(BaseSearchActivity activity, SearchManager providerManager) {
        super(activity, providerManager);
    }

    @Override
    public int getItemLayout() {
        return ItemLayoutIds.searchlib_item_suggest;
    }

    @Override
    public SearchItem createItem(String query) {
        return new ExamplesSearchItem(activity, this, query);
    }

    @Override
    public List<SuggestItem> search(String query) {
        // Holding lock keeps items from changing between the size check and the get, so the random
        // index stays in range.
        synchronized (lock) {
            List<SuggestItem> result;
            // An empty cache yields a fresh empty list, so callers get an empty result rather than
            // null.
            if (items.size() == 0) {
                result = new ArrayList<SuggestItem>();
            } else {
                Random random = new Random();
                // nextInt(size) returns 0 to size-1; with three items it picks index 0, 1 or 2, so
                // the result holds exactly one element.
                int index = random.nextInt(items.size());
                SuggestItem suggestItem = items.get(index);
                result = new ArrayList<SuggestItem>(1);
                result.add(suggestItem);
            }
            return result;
        }
    }

    /**
     * Nothing needs to be cleared on reset.
     */
    @Override
    public void onReset() {
        //Blank
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public boolean isRemote() {
        return false;
    }
}
