/*
 * A marker interface with no members; implementing it adds no behaviour.
 */
package com.yandex.passport.internal.report.reporters;

public interface ReporterTag {
}
