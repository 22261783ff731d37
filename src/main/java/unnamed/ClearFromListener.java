package unnamed;

import android.view.View;
import ru.yandex.metro.wayinfo.StationsLayout;

/** The older From/To panel's clear button of the From row. */
public final class ClearFromListener implements View.OnClickListener {
    private final StationsLayout layout;

    public ClearFromListener(StationsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        StationsLayout.clearStationFrom(layout);
    }
}
