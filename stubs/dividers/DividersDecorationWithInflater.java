// Stand-in for the suggest SDK's DividersDecorationWithInflater (the maker's outside code; not served): dividers inflated in the view's theme; the rows are set apart by their padding here
package dividers;


import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import suggestview.SuggestLayoutManager;

public class DividersDecorationWithInflater extends RecyclerView.ItemDecoration {
    public final LayoutInflater inflater;
    public final RecyclerView list;
    public final SuggestLayoutManager layoutManager;
    public final boolean onlyPreDefinedPositions;

    public DividersDecorationWithInflater(LayoutInflater inflater, RecyclerView list, SuggestLayoutManager layoutManager,
                                          boolean onlyPreDefinedPositions) {
        this.inflater = inflater;
        this.list = list;
        this.layoutManager = layoutManager;
        this.onlyPreDefinedPositions = onlyPreDefinedPositions;
    }
}
