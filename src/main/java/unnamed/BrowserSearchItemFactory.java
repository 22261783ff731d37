package unnamed;

import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

/** The browser provider's row for a query: a search for the query, drawn in the provider's row layout. */
public class BrowserSearchItemFactory extends SuggestSearchItem {
    private final SearchProvider provider;

    public BrowserSearchItemFactory(BaseSearchActivity activity, SearchProvider provider, String query) {
        super(query, false);
        this.provider = provider;
    }

    @Override
    public int getViewId() {
        return provider.getItemLayout();
    }
}
