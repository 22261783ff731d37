package unnamed;

import android.view.View;

import ru.yandex.metro.MapActivity;

/** The older scheme screen's To button: the station search for the To station. */
public final class ToButtonClickListener implements View.OnClickListener {
    private final MapActivity activity;

    public ToButtonClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickToStation();
    }
}
