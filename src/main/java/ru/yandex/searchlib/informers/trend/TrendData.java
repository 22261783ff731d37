/*
 * Trend informer data: an optional text, plus the informer-data and TTL contracts it extends.
 */
package ru.yandex.searchlib.informers.trend;

import androidx.annotation.Nullable;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

public interface TrendData extends InformerData, TtlProvider {

    @Nullable
    String getText();

}
