/*
 * Accepts a report name with string parameters, either as a plain Map or as an insertion-ordered
 * LinkedHashMap.
 */
package com.yandex.passport.internal.report;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ReportSink {

    void report(final String reportName, final Map<String, String> params);

    void reportLinked(final String reportName, final LinkedHashMap<String, String> params);
}
