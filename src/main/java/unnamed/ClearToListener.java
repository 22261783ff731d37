package unnamed;

import android.view.View;
import ru.yandex.metro.wayinfo.StationsLayout;

/** The older From/To panel's clear button of the To row. */
public final class ClearToListener implements View.OnClickListener {
    private final StationsLayout layout;

    public ClearToListener(StationsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        StationsLayout.clearStationTo(layout);
    }
}
