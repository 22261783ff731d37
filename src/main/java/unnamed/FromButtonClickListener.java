package unnamed;

import android.view.View;

import ru.yandex.metro.MapActivity;

/** The older scheme screen's From button: the station search for the From station. */
public final class FromButtonClickListener implements View.OnClickListener {
    private final MapActivity activity;

    public FromButtonClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickFromStation();
    }
}
