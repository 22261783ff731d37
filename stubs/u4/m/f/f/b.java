// Stand-in for the suggest SDK's local history (the maker's outside code; R8 left it as u4.m.f.f.b): the search UI's history to migrate
package u4.m.f.f;

import android.content.Context;

import ru.yandex.searchlib.history.migration.SearchUiLocalHistory;

public class b {
    public final Context context;
    public final SearchUiLocalHistory localHistory;

    public b(Context context, SearchUiLocalHistory localHistory) {
        this.context = context;
        this.localHistory = localHistory;
    }
}
