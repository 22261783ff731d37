/*
 * Toggles between map mode and the route description on each tap. The choice depends on whether
 * the route info layout is visible, and the presentation button's active state is kept in step.
 */
package unnamed;

import android.view.View;

import ru.yandex.metro.MapActivity;
import ru.yandex.metro.view.SwitchRoutePresentationButton;

/** The presentation button switches the screen between the map and the route's description. */
public final class PresentationButtonClickListener implements View.OnClickListener {
    private final MapActivity activity;

    public PresentationButtonClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SwitchRoutePresentationButton button = MapActivity.getPresentationButton(activity);
        // Only the layout's visibility is consulted, so the toggle follows what the screen shows
        // rather than any state on the button.
        if (MapActivity.getRouteInfoLayout(activity).getVisibility() == View.VISIBLE) {
            button.deactivate();
            MapActivity.openMapMode(activity);
        } else {
            button.activate();
            MapActivity.openRouteInfo(activity);
        }
        // Redraws the button so that its new active or inactive look appears.
        button.invalidate();
    }
}
