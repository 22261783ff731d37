// Stand-in for the suggest SDK's PlainDividersDecoration (the maker's outside code; not served): plain dividers of a size between rows
package dividers;


import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import suggestview.SuggestLayoutManager;

public class PlainDividersDecoration extends RecyclerView.ItemDecoration {
    public final SuggestLayoutManager layoutManager;
    public final int size;

    public PlainDividersDecoration(SuggestLayoutManager layoutManager, int size) {
        this.layoutManager = layoutManager;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }
}
