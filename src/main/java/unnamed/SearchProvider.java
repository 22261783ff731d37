package unnamed;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

/**
 * A source of the older search screen's rows. Its cached rows ({@link #items}) are searched with
 * the query that {@link #doSearch} last gave; the manager's timer then filters the provider that
 * has new items and hands the result to the provider's block.
 */
public abstract class SearchProvider {
    protected final BaseSearchActivity activity;
    protected final SearchManager manager;
    /** Guards the cached rows; the manager takes it by this name. */
    public final Object lockObj = new Object();
    protected final Object lock = lockObj;
    protected List<SuggestItem> items = new ArrayList<>();
    /** Set when the cached rows changed since they were last shown. */
    protected boolean changed;
    private boolean cacheFilled;
    private boolean enabled;
    private volatile boolean hasNewItems;
    private volatile String currentQuery;
    private List<SearchItem> filtered = new ArrayList<>();

    protected SearchProvider(BaseSearchActivity activity, SearchManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    public abstract int getItemLayout();

    /** The provider's row for a query. */
    public abstract SearchItem createItem(String query);

    public abstract List<? extends SearchItem> search(String query);

    public boolean isEnabledByDefault() {
        return false;
    }

    public boolean isUpdatable() {
        return false;
    }

    public boolean isRemote() {
        return true;
    }

    public boolean isNetworkBacked() {
        return false;
    }

    public boolean isSuggestion() {
        return false;
    }

    public void onStop() {
    }

    public void onReset() {
    }

    public String getKey() {
        return getClass().getName();
    }

    /** The provider's short id (its class name unless it has one). */
    public String getProviderId() {
        return getKey();
    }

    /** Whether a word of the text (words split at the separator) begins with the query, case aside. */
    protected static boolean matchesQuery(String text, String separator, String query) {
        if (text == null || query == null) {
            return false;
        }
        final String lowerQuery = query.toLowerCase();
        for (String word : text.toLowerCase().split(java.util.regex.Pattern.quote(separator))) {
            if (word.startsWith(lowerQuery)) {
                return true;
            }
        }
        return false;
    }

    public int getIconResId() {
        return R.drawable.lamesearch_provider_icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The providers on by default (history, examples) stay on; the settings switch the others. */
    public boolean canBeDisabled() {
        return !isEnabledByDefault();
    }

    /** The providers on by default show their rows while the query is empty, the others only for a query. */
    public boolean isForEmptyStringOnly() {
        return isEnabledByDefault();
    }

    public boolean isHasNewItems() {
        return hasNewItems;
    }

    public void setHasNewItems(boolean hasNewItems) {
        this.hasNewItems = hasNewItems;
    }

    public String getCurrentQuery() {
        return currentQuery;
    }

    public boolean cacheIsNull() {
        return !cacheFilled;
    }

    public boolean hasItems() {
        synchronized (lock) {
            return !items.isEmpty();
        }
    }

    /** Remembers the query; the manager's next pass filters the rows with it. */
    public void doSearch(String query, boolean force) {
        if (force || query == null || !query.equals(currentQuery) || changed) {
            currentQuery = query;
            changed = false;
            hasNewItems = true;
        }
    }

    public List<SearchItem> filter(String query) {
        synchronized (lock) {
            return new ArrayList<SearchItem>(search(query == null ? "" : query));
        }
    }

    public List<SearchItem> getFiltered() {
        return filtered;
    }

    public void setFiltered(List<SearchItem> filtered) {
        this.filtered = filtered;
    }

    public void fillCache() {
        synchronized (lock) {
            cacheFilled = true;
            hasNewItems = true;
        }
    }

    public void invalidateCache() {
        synchronized (lock) {
            cacheFilled = false;
        }
    }

    /** Puts the row first in the cached rows; false while there is no cache. */
    public boolean addToCache(SearchItem item) {
        synchronized (lock) {
            if (!cacheFilled || !(item instanceof SuggestItem)) {
                return false;
            }
            items.remove(item);
            items.add(0, (SuggestItem) item);
            hasNewItems = true;
            return true;
        }
    }

    public boolean removeFromCache(SearchItem item) {
        synchronized (lock) {
            if (!cacheFilled || !items.remove(item)) {
                return false;
            }
            hasNewItems = true;
            return true;
        }
    }
}
