// Stand-in for the maker's analytics SDK (not rebuilt): a reporter for one API key.
package com.yandex.metrica;

import java.util.Map;

public interface IReporterInternal {
    void reportEvent(String eventName, Map<String, Object> eventParameters);
}
