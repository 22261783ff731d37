/*
 * Forwards application-launch events to MetricaLogger.logAppOpen, always tagged KIND_BAR; the kind
 * argument of logLaunch is ignored.
 */
package ru.yandex.searchlib.stat;

public final class BarApplicationLaunchStat implements ApplicationLaunchStat {
    public final MetricaLogger logger;

    public BarApplicationLaunchStat(MetricaLogger logger) {
        this.logger = logger;
    }

    @Override
    public void logLaunch(String kind, String application, String source, String intent) {
        logger.logAppOpen(MetricaLogger.KIND_BAR, application, source, intent);
    }
}
