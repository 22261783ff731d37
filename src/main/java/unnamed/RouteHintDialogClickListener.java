package unnamed;

import android.content.DialogInterface;

import ru.yandex.metro.MapActivity;

/** The route hint dialog's confirmation: the route is cleared, to pick new ends. */
public final class RouteHintDialogClickListener implements DialogInterface.OnClickListener {
    private final MapActivity activity;

    public RouteHintDialogClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StationPicker.openReset(null, activity);
    }
}
