package ru.yandex.searchlib.informers;

import java.util.Set;

/** The informer ids that a consumer asks for, and the ones it can show. */
public interface InformerIdsProvider {
    Set<String> getInformerIds();

    Set<String> getSupportedIds();
}
