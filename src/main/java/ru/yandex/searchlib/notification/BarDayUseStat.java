package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.stat.MetricaLogger;

/** Where the bar's daily use event is reported. */
public class BarDayUseStat {

    public final MetricaLogger metricaLogger;

    public BarDayUseStat(MetricaLogger metricaLogger) {
        this.metricaLogger = metricaLogger;
    }
}
