/*
 * Filters the cached SMS items under the provider lock by a case-insensitive substring match of
 * the query against each message's title, display name or address. It is updatable and uses the
 * SMS item layout. Its protected no-argument constructor passes a null activity and manager to the
 * base class.
 */
package ru.yandex.searchlib.search.sms;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.items.SmsSearchItem;

import unnamed.ItemLayoutIds;
import unnamed.ErrorReporter;
import unnamed.SuggestItem;
import unnamed.SearchProvider;
import unnamed.SearchItem;
import unnamed.SmsResultItem;

/**
 * SMS messages provider
 */
public class SmsSearchProvider extends SearchProvider {

    @Override
    public int getItemLayout() {
        return ItemLayoutIds.lamesearch_item_sms;
    }

    @Override
    public SearchItem createItem(String query) {
        return new SmsResultItem(activity, this, query);
    }

    @Override
    public List<SuggestItem> search(String query) {
        synchronized (lock) {
            List<SuggestItem> result = new ArrayList<>();
            // Each item is cast to SmsSearchItem; if one item throws, for example on the cast, the
            // error is reported and the loop goes on with the next item.
            for (SuggestItem it : items) {
                try {
                    SmsSearchItem item = (SmsSearchItem) it;
                    // The else-if chain adds an item at most once even when several fields match;
                    // for example the query "bank" matches the title "Bank code" and stops there.
                    if (item.getTitle().toLowerCase().contains(query.toLowerCase())) {
                        result.add(item);
                    } else if (item.getDisplayName() != null
                            && item.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                        result.add(item);
                    } else if (item.getAddress() != null
                            && item.getAddress().toLowerCase().contains(query.toLowerCase())) {
                        result.add(item);
                    } else if (item.getDisplayName() != null
                            && item.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                        result.add(item);
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }
            }
            return result;
        }
    }

    @Override
    public boolean isUpdatable() {
        return true;
    }

    protected SmsSearchProvider() {
        super(null, null);
    }
}
