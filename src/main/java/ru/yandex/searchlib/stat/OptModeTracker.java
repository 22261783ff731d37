package ru.yandex.searchlib.stat;

/**
 * The oldest splash's statistics of the bar's opt mode: each shown splash and each action
 * ("yes", "no", "ok", "back", "settings") goes to the metrica logger as the newer splash's actions
 * do (logSplashAction, kind "bar").
 */
public final class OptModeTracker {
    private final MetricaLogger metricaLogger;

    public OptModeTracker(MetricaLogger metricaLogger) {
        this.metricaLogger = metricaLogger;
    }

    public void trackSplashShown(boolean optInMode) {
        metricaLogger.logSplashAction("shown", "bar", optInMode);
    }

    public void trackAction(boolean optInMode, String action) {
        metricaLogger.logSplashAction(action, "bar", optInMode);
    }
}
