// Stand-in for the suggest SDK's SuggestLayoutManager (the maker's outside code; not served): the suggest list's layout: a vertical list that scrolls only when scrollable
package suggestview;


import androidx.recyclerview.widget.LinearLayoutManager;

public class SuggestLayoutManager extends LinearLayoutManager {
    public final SizeConfig sizeConfig;
    public boolean scrollable;

    public SuggestLayoutManager(SizeConfig sizeConfig) {
        super(null);
        this.sizeConfig = sizeConfig;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollable && super.canScrollVertically();
    }
}
