/*
 * Contract for sending a named statistics event, alone or with a LinkedHashMap of parameters that
 * keeps their insertion order.
 */
package ru.yandex.searchlib;

import java.util.LinkedHashMap;

public interface StatEventReporter {
    void reportEvent(String eventName);

    void reportEventWithParams(String eventName, LinkedHashMap params);
}
