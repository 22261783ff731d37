package ru.yandex.searchlib.informers;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Fetches the data of the informers it provides: fresh from its source, or what its cache still
 * holds. Either answer is null when there is nothing.
 */
public interface InformersRetriever {

    /** Provides no informer and never answers. */
    InformersRetriever EMPTY = new InformersRetriever() {
        @Override
        public Map<String, InformerData> retrieve(Context context, HashSet<String> informerIds) {
            return null;
        }

        @Override
        public Map<String, InformerData> retrieveCached(Context context, Set<String> ids) {
            return null;
        }

        @Override
        public InformerIdsProvider getIdsProvider() {
            return new SimpleInformerIdsProvider(new HashSet<String>());
        }
    };

    Map<String, InformerData> retrieve(Context context, HashSet<String> informerIds);

    Map<String, InformerData> retrieveCached(Context context, Set<String> ids);

    InformerIdsProvider getIdsProvider();
}
