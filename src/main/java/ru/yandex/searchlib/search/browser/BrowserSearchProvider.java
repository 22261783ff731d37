/*
 * Supplies the browser search source: a layout id for its rows, a factory-built item per thread
 * id, and a search that keeps the inherited items whose titles match the query. The search holds
 * the inherited lock while it scans the inherited item list, and it returns a new list that holds
 * only the matching items.
 */
package ru.yandex.searchlib.search.browser;

import java.util.ArrayList;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.items.BrowserSearchItem;

import unnamed.BrowserSearchItemFactory;
import unnamed.ItemLayoutIds;
import unnamed.Logger;
import unnamed.SearchItem;
import unnamed.SearchProvider;
import unnamed.SearchManager;

public class BrowserSearchProvider extends SearchProvider {

    public BrowserSearchProvider(BaseSearchActivity activity, SearchManager config) {
        super(activity, config);
    }

    @Override
    public int getItemLayout() {
        return ItemLayoutIds.searchlib_item_browser;
    }

    @Override
    public SearchItem createItem(String threadId) {
        return new BrowserSearchItemFactory(activity, this, threadId);
    }

    @Override
    public String getProviderId() {
        return "b";
    }

    @Override
    public ArrayList<SearchItem> search(String query) {
        // The inherited lock is held while scanning, so other code that locks on it cannot change
        // items in mid-iteration.
        synchronized (lock) {
            final ArrayList<SearchItem> result = new ArrayList<SearchItem>();
            for (SearchItem searchItem : items) {
                try {
                    // A failure on one item, such as a ClassCastException from a non-browser item,
                    // is logged and that item skipped, so the remaining items are still checked.
                    final BrowserSearchItem item = (BrowserSearchItem) searchItem;
                    // The title, a space separator and the query go to the inherited matchesQuery.
                    if (matchesQuery(item.getTitle(), " ", query)) {
                        result.add(item);
                    }
                } catch (Throwable e) {
                    Logger.logError(e);
                }
            }
            return result;
        }
    }
}
