// Stand-in for the metrics SDK's (com.yandex.pulse, not here) handler callback type, as its score
// calculator keeps one: a Handler's callback.
package callback;

import android.os.Handler;

public interface HandlerCallback extends Handler.Callback {
}
