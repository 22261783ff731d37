// Stand-in for the metrics SDK's (com.yandex.pulse, not here) merged handler callback, kind 0 as the
// score calculator makes it: its timeout message (0) makes the calculator report its total score.
package dispatch;

import android.os.Message;

import callback.HandlerCallback;
import com.yandex.pulse.mvi.score.TotalScoreCalculator;

public final class IndexedCallback implements HandlerCallback {
    private final int kind;
    private final Object owner;

    public IndexedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind == 0 && message.what == 0) {
            ((TotalScoreCalculator) owner).reportTotalScore();
            return true;
        }
        return false;
    }
}
