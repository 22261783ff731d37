/*
 * Holds a query to prefill together with its source and extra parameters, all set once in the
 * constructor.
 */
package ru.yandex.searchlib.search;

import java.util.Map;

public class PrefillQuery {
    public final String query;
    public final String source;
    public final Map params;

    public PrefillQuery(String str, String str2, Map map) {
        this.query = str;
        this.source = str2;
        this.params = map;
    }
}
