/*
 * Describes one report parameter as an enabled flag plus name and value strings.
 */
package com.yandex.passport.internal.report;

public interface ReportParam {

  public boolean isEnabled();

  public String getName();

  public String getValue();
}
