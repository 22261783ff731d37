/*
 * Supplies a fixed set of informer ids, returning the set given at construction both as the
 * informer ids and as the supported ids.
 */
package ru.yandex.searchlib.informers;

import java.util.HashSet;
import java.util.Set;

public class SimpleInformerIdsProvider implements InformerIdsProvider {
    public final HashSet<String> informerIds;

    public SimpleInformerIdsProvider(HashSet<String> informerIds) {
        this.informerIds = informerIds;
    }

    @Override
    public final Set<String> getInformerIds() {
        return informerIds;
    }

    @Override
    public final Set<String> getSupportedIds() {
        return informerIds;
    }

}
