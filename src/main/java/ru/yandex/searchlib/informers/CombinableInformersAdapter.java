package ru.yandex.searchlib.informers;

import java.util.Map;

/** A JSON adapter of a combinable informers response: one informer adapter per service id. */
public interface CombinableInformersAdapter<T> {
    Map<String, InformerResponseAdapter> getAdapters();

    Map<String, InformerResponseAdapter> getDefaultAdapters();
}
