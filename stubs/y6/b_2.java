// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): suggest core (R8 y6.b): a session's state, its source, the last query, and where the answers go
package y6;


import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestsContainer;

import suggestcontroller.SuggestPresenter;

public class b_2 {
    public final SuggestProvider provider;
    public final d_2 r;
    public final c_2 d = new c_2();
    public SuggestPresenter presenter;
    public Listener listener;
    public String query;
    public String submitOrigin;

    /** Where the answers are shown. */
    public interface Listener {
        void onSuggests(String query, SuggestsContainer suggests);
    }

    public b_2(SuggestProvider provider, d_2 state) {
        this.provider = provider;
        this.r = state;
    }

    /** The suggests of the query; the base has no source. */
    protected SuggestsContainer fetch(String query, int cursorPosition) {
        return SuggestsContainer.a("empty");
    }

    /** Asks the source for the query's suggests and hands them to the view and the presenter. */
    public void w(String query, int cursorPosition, boolean force) {
        if (!force && d.pending && query != null && query.equals(this.query)) {
            return;
        }
        this.query = query;
        d.pending = true;
        SuggestsContainer suggests = fetch(query == null ? "" : query, cursorPosition);
        if (!d.pending) {
            return;
        }
        d.pending = false;
        if (listener != null) {
            listener.onSuggests(query, suggests);
        }
        if (presenter != null && presenter.eventHandler != null) {
            presenter.eventHandler.onSuggestsChanged(query, suggests);
        }
    }

    /** The state changed: the next request is made anew. */
    public void t() {
        d.pending = false;
    }

    /** How the query is sent ("keyboard", "button_by_mouse"). */
    public void s(String origin) {
        submitOrigin = origin;
    }
}
