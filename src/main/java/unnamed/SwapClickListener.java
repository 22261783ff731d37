/*
 * Passes each click on the swap control to StationsLayout.swapStations for the layout given at
 * construction. The clicked view itself is not used.
 */
package unnamed;

import android.view.View;
import ru.yandex.metro.wayinfo.StationsLayout;

/** The older From/To panel's swap control. */
public final class SwapClickListener implements View.OnClickListener {
    private final StationsLayout layout;

    public SwapClickListener(StationsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        StationsLayout.swapStations(layout);
    }
}
