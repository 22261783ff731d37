package unnamed;

import android.view.View;
import ru.yandex.metro.wayinfo.StationsLayout;

/** The older From/To panel's From row and button: asks the listener to pick the From station. */
public final class PickFromClickListener implements View.OnClickListener {
    private final StationsLayout layout;

    public PickFromClickListener(StationsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        StationsListener listener = StationsLayout.getStationsListener(layout);
        if (listener != null) {
            listener.pickFromStation();
        }
    }
}
