/*
 * Callback that receives named metric events with string key-value parameters.
 */
package com.yandex.metrokit.metrics;

public interface Metrica {
    void report(String name, java.util.Map<String, String> params);
}
