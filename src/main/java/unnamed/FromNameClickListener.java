package unnamed;

import android.view.View;

import ru.yandex.metro.MapActivity;

/** The older scheme screen's From station name: the station search for another From station. */
public final class FromNameClickListener implements View.OnClickListener {
    private final MapActivity activity;

    public FromNameClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickFromStation();
    }
}
