/*
 * Holds how suggest rows are shown: an icon provider, an icon skip strategy and item attributes
 * built from a raw map, with a mutable Builder collecting the same values.
 */
package com.yandex.suggest;

import view.ItemAttributes;

import java.util.HashMap;

import ru.yandex.searchlib.search.suggest.SuggestIconSkipStrategy;
import ru.yandex.searchlib.search.suggest.TrendSuggestIconProvider;

public class SuggestViewConfiguration {
    public final TrendSuggestIconProvider iconProvider;
    public final SuggestIconSkipStrategy skipStrategy;
    public final ItemAttributes attributes;

    public SuggestViewConfiguration(
            TrendSuggestIconProvider iconProvider,
            SuggestIconSkipStrategy skipStrategy,
            int scrollToRealThreshold,
            HashMap attributes) {
        this.iconProvider = iconProvider;
        this.skipStrategy = skipStrategy;
        // The raw map is wrapped in ItemAttributes at construction.
        this.attributes = new ItemAttributes(attributes);
    }

    public static class Builder {
        public TrendSuggestIconProvider iconProvider;
        public SuggestIconSkipStrategy skipStrategy;
        public int scrollToRealThreshold;
        /**
         * Created eagerly and final, so callers fill it in place rather than replace it.
         */
        public final HashMap attributes =
                new HashMap<>();

        @Deprecated
        public Builder() {
        }

    }

}
