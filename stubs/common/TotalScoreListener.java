// Stand-in for the metrics SDK's (com.yandex.pulse, not here) total-score listener, as its score
// calculator calls it: it is given the total score; its owner is the ReportingContext reported in.
package common;

import java.util.Map;

public abstract class TotalScoreListener {
    public final Object owner;

    protected TotalScoreListener(Object owner) {
        this.owner = owner;
    }

    public abstract void onTotalScore(double score, Map<String, Double> scores);
}
