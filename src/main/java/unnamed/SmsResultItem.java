package unnamed;

import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

/** The messages provider's row for a query: a search for the query, drawn in the provider's row layout. */
public class SmsResultItem extends SuggestSearchItem {
    private final SearchProvider provider;

    public SmsResultItem(BaseSearchActivity activity, SearchProvider provider, String query) {
        super(query, false);
        this.provider = provider;
    }

    @Override
    public int getViewId() {
        return provider.getItemLayout();
    }
}
