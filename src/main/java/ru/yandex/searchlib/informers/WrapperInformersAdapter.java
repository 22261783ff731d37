/*
 * Exposes a wrapped JsonAdapter whose output is T or a subtype of T.
 */
package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.json.JsonAdapter;

public interface WrapperInformersAdapter<T> {
    JsonAdapter<? extends T> getWrappedAdapter();
}
