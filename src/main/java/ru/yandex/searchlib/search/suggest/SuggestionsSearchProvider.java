/*
 * Network-backed suggestion provider whose search returns the whole cached items list under lock
 * without filtering by the query. Results use the suggest layout, onStop is overridden to do
 * nothing, and the protected constructor passes a null activity and manager to the base class.
 */
package ru.yandex.searchlib.search.suggest;

import java.util.List;

import unnamed.ItemLayoutIds;
import unnamed.SuggestItem;
import unnamed.SearchProvider;
import unnamed.SearchItem;
import unnamed.SuggestionSearchItem;

public class SuggestionsSearchProvider extends SearchProvider {

    @Override
    public int getItemLayout() {
        return ItemLayoutIds.searchlib_item_suggest;
    }

    @Override
    public SearchItem createItem(String query) {
        return new SuggestionSearchItem(activity, this, query);
    }

    @Override
    public boolean isNetworkBacked() {
        return true;
    }

    @Override
    public boolean isSuggestion() {
        return true;
    }

    @Override
    public List<SuggestItem> search(String query) {
        synchronized (lock) {
           return items;
        }
    }

    @Override
    public void onStop() {
        //Blank
    }

    protected SuggestionsSearchProvider() {
        super(null, null);
    }
}
