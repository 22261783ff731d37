// Stand-in for the suggest SDK's HistoryManager (the maker's outside code; not served): a user's search history: queries added, newest first
package com.yandex.suggest;

import java.util.List;

public interface HistoryManager {
    void addQuery(String query);

    List<String> getQueries();
}
