// Stand-in for the suggest SDK's HistoryController (the maker's outside code; not served): how history rows are deleted from the list (the delete methods' bits)
package history;


import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class HistoryController {
    public final Context context;
    public final RecyclerView list;
    public int deleteMethods;

    public HistoryController(Context context, RecyclerView list) {
        this.context = context;
        this.list = list;
    }

    public void setDeleteMethods(int deleteMethods) {
        this.deleteMethods = deleteMethods;
    }
}
