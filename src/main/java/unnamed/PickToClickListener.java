package unnamed;

import android.view.View;
import ru.yandex.metro.wayinfo.StationsLayout;

/** The older From/To panel's To row and button: asks the listener to pick the To station. */
public final class PickToClickListener implements View.OnClickListener {
    private final StationsLayout layout;

    public PickToClickListener(StationsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        StationsListener listener = StationsLayout.getStationsListener(layout);
        if (listener != null) {
            listener.pickToStation();
        }
    }
}
