// Stand-in for the metrics SDK's (com.yandex.pulse, not here) reporting context, as its score
// calculator reads it: the reporter, the scope it reports in and the start-up state.
package reporting;

import startup.StartupState;

public final class ReportingContext {
    public final ScoreReporter reporter;
    public final Object reportScope;
    public final StartupState startupState;

    public ReportingContext(ScoreReporter reporter, Object reportScope, StartupState startupState) {
        this.reporter = reporter;
        this.reportScope = reportScope;
        this.startupState = startupState;
    }
}
