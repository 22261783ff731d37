// Stand-in for the suggest SDK's ViewCallbacks (the maker's outside code; not served): the suggest manager's way into the view: new suggests go to its adapter
package suggestview;


import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.richview.view.SuggestRichView;

import y6.b_2;

public class ViewCallbacks implements b_2.Listener {
    public final SuggestRichView view;

    public ViewCallbacks(SuggestRichView view) {
        this.view = view;
    }

    @Override
    public void onSuggests(String query, SuggestsContainer suggests) {
        if (view.getMSuggestViewAdapter() != null) {
            view.getMSuggestViewAdapter().setSuggests(query, suggests.a);
        }
    }
}
