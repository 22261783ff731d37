/*
 * Marker type with no methods, implemented by the statistics sender.
 */
package com.yandex.suggest;

public interface SuggestSessionStatisticsSender {
}
