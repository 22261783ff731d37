// Stand-in for the suggest SDK's HistoryManagerImpl (the maker's outside code; not served): a user's search history kept in memory by the provider
package com.yandex.suggest;

import java.util.ArrayList;
import java.util.List;

public class HistoryManagerImpl implements HistoryManager {
    public final SuggestProvider provider;
    public final UserIdentity identity;
    public final List<String> queries = new ArrayList<>();

    public HistoryManagerImpl(SuggestProvider provider, UserIdentity identity) {
        this.provider = provider;
        this.identity = identity;
    }

    @Override
    public synchronized void addQuery(String query) {
        queries.remove(query);
        queries.add(0, query);
    }

    @Override
    public synchronized List<String> getQueries() {
        return new ArrayList<>(queries);
    }
}
