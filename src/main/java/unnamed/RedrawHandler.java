package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import ru.yandex.metro.view.ScrollMetro;

/** The older scheme view's delayed redraw: its message redraws the view. */
public final class RedrawHandler extends Handler {
    private final ScrollMetro map;

    public RedrawHandler(ScrollMetro map) {
        super(Looper.getMainLooper());
        this.map = map;
    }

    @Override
    public void handleMessage(Message message) {
        map.invalidate();
    }
}
