// Stand-in for the metrics SDK's (com.yandex.pulse, not here) reporter of total scores, as its score
// calculator calls it through ReportingContext.
package reporting;

import java.util.Map;

public interface ScoreReporter {
    void reportTotalScoreStartupSpecific(Object reportScope, double score, Map<String, Double> scores, String startupType);
}
