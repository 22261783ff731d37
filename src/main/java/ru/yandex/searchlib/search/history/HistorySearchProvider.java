/*
 * Serves the saved search history as suggestions. fillCache reads the records from the history
 * store into the shared items list under lock, and search hands back that same list whatever the
 * query is. promote moves the entry matching an item's history record to the front and marks the
 * item as coming from history. removeFromHistory drops the entry with the same history date, and
 * both of these set changed when they succeed.
 */
package ru.yandex.searchlib.search.history;

import java.util.Date;
import java.util.List;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.HistoryRecord;

import unnamed.HistoryStore;
import unnamed.ItemLayoutIds;
import unnamed.SearchLib;
import unnamed.SuggestItem;
import unnamed.SearchProvider;
import unnamed.SearchItem;
import unnamed.SearchManager;
import unnamed.HistorySearchItem;

/**
 * Provides search result containing history items
 */
public class HistorySearchProvider extends SearchProvider {

    public HistorySearchProvider(BaseSearchActivity activity, SearchManager providerManager) {
        super(activity, providerManager);
    }


    @Override
    public int getItemLayout() {
        return ItemLayoutIds.lamesearch_item_history;
    }

    @Override
    public SearchItem createItem(String query) {
        return new HistorySearchItem(activity, this, query);
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public List<SuggestItem> search(String query) {
        synchronized (lock) {
            // Returns the cached list itself, so the query does not filter history and callers see
            // later changes made to the list.
            return items;
        }
    }

    @Override
    public void fillCache() {
        synchronized (lock) {
            // Replaces the list with a fresh read from the history store before the base class's
            // fillCache runs.
            items = new HistoryStore(SearchLib.getSettings()).read();
        }
        super.fillCache();
    }

    @Override
    public boolean isUpdatable() {
        return true;
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    public boolean promote(SuggestItem item) {
        if (items != null) {

            HistoryRecord historyRecord = item.prepareForHistory();

            SuggestItem elementToRemove = null;

            // Matches on record class name and on the record JSON compared case-insensitively, so
            // a query differing only in letter case counts as the same entry; only the first match
            // is taken.
            for (SuggestItem it : items) {
                HistoryRecord h = it.prepareForHistory();
                if (h.getClassName().equals(historyRecord.getClassName())
                        && h.getJson().toLowerCase().equals(historyRecord.getJson().toLowerCase())) {
                    elementToRemove = it;
                    break;
                }
            }

            // When nothing matches, the list is left unchanged and false is returned; the item is
            // not inserted as a new entry.
            if (elementToRemove != null) {
                items.remove(elementToRemove);
                // An item already from history keeps its date; otherwise it is flagged and stamped
                // with the current time before moving to position 0.
                if (!item.isFromHistory()) {
                    item.setFromHistory(true);
                    item.setHistoryDate(new Date());
                }
                items.add(0, item);
                changed = true;
                return true;
            }
        }

        return false;
    }

    public boolean removeFromHistory(SuggestItem item) {
        if (items != null) {
            SuggestItem elementToRemove = null;

            //Find the item to remove
            for (SuggestItem it : items) {
                // Entries are identified by history date alone, so the first entry with an equal
                // date is the one removed.
                if (it.getHistoryDate().equals(item.getHistoryDate())) {
                    elementToRemove = it;
                    break;
                }
            }

            if (elementToRemove != null) {
                items.remove(elementToRemove);
                changed = true;
                return true;
            }

        }
        return false;
    }
}
