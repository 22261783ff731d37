/*
 * Contract for recording a named event with typed parameter values.
 */
package com.yandex.metrokit.metrics;

import java.util.Map;

public interface Tracker {
    void trackEvent(String eventName, Map<String, ParamValueType> eventParameters);
}
