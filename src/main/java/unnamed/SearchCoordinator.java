package unnamed;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** Starts the search screen's providers over: their caches dropped, filled again and searched with the query. */
public class SearchCoordinator {
    private final MainActivity activity;

    public SearchCoordinator(MainActivity activity) {
        this.activity = activity;
    }

    public void reset() {
        activity.getProviders().invalidateCache();
    }

    public void refresh() {
        activity.getProviders().fillCache();
        activity.getProviders().doSearch(activity.getSearchText());
    }
}
