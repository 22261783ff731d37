package ru.yandex.searchlib.stat;

import ru.yandex.searchlib.SearchLib;

/** Reports one of the older widget's stat events through the library's metrica logger; a failure goes to the error logger. */
public class StatEventReporter {
    private final ErrorLogger logger;

    public StatEventReporter(ErrorLogger logger) {
        this.logger = logger;
    }

    public void report(String event) {
        try {
            SearchLib.getStatisticsReporter().reporter.reportEvent("searchlib_widget_" + event);
        } catch (RuntimeException e) {
            logger.log(e.getMessage(), e);
        }
    }
}
