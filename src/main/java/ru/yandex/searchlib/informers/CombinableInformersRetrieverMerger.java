package ru.yandex.searchlib.informers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Joins the retrievers that would ask for the same informers: a later retriever whose informers
 * an earlier one already serves is dropped, so each informer is fetched once.
 */
public class CombinableInformersRetrieverMerger {

    public List<InformersRetriever> merge(List<InformersRetriever> retrievers) {
        final List<InformersRetriever> merged = new ArrayList<>(retrievers.size());
        final Set<String> served = new HashSet<>();
        for (InformersRetriever retriever : retrievers) {
            final Set<String> ids = retriever.getIdsProvider().getInformerIds();
            if (!ids.isEmpty() && served.containsAll(ids)) {
                continue;
            }
            served.addAll(ids);
            merged.add(retriever);
        }
        return merged;
    }
}
