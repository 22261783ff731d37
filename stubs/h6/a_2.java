// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): the search UI's local history (R8 h6.a): the widget's and the older search screen's queries to migrate, newest first
package h6;


import android.content.Context;

import com.yandex.suggest.UserIdentity;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.history.migration.SearchUiLocalHistory;
import userhistory.UserHistoryBuffer;
import userhistory.UserHistoryMap;

public class a_2 {
    public final Context context;
    public final SearchUiLocalHistory localHistory;

    public a_2(Context context, SearchUiLocalHistory localHistory) {
        this.context = context;
        this.localHistory = localHistory;
    }

    public List<String> history() {
        List<String> result = new ArrayList<>();
        if (localHistory == null) {
            return result;
        }
        UserHistoryMap map = new UserHistoryMap(100);
        localHistory.migrate(map);
        for (UserHistoryBuffer buffer : map.buffers.values()) {
            for (String text : buffer.entries.descendingMap().values()) {
                if (!result.contains(text)) {
                    result.add(text);
                }
            }
        }
        return result;
    }
}
