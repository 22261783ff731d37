// Stand-in for the suggest SDK's provider type (the maker's outside code): what a suggests source
// is built for; it warms up (returning the state it is in) and keeps a history per user.
package com.yandex.suggest;

public interface SuggestProvider {
    int warmUpAsync();

    HistoryManager getHistoryManager(UserIdentity identity);
}
