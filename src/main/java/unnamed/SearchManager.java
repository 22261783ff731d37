package unnamed;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

/**
 * The older search screen's providers: their search, caches, history and the blocks that show
 * their results ({@code MainSearchManager}).
 */
public interface SearchManager {
    void fillCache();

    void pause();

    void resume();

    void doSearch(String query);

    void setAdapter(String searchProviderKey, ProviderBlock adapter);

    ProviderBlock getAdapter(String providerKey);

    void invalidateCache();

    int getProvidersCount();

    SearchProvider getProvider(int index);

    void storeToHistory(SearchItem item, boolean invalidateOnlyCache, boolean skipRedraw);

    void removeFromHistory(SearchItem item);

    void redrawAll();

    void reloadProviders();

    boolean hasHistory();

    boolean hasAnythingExceptSuggest();

    /** Closes an opened provider block: each block shows its first rows again. */
    default void resetSelection() {
        for (int i = 0; i < getProvidersCount(); i++) {
            final ProviderBlock block = getAdapter(getProvider(i).getKey());
            if (block != null) {
                block.setSelected(false);
            }
        }
    }
}
