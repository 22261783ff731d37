package unnamed;

import android.view.View;

import ru.yandex.metro.MapActivity;

/** The older scheme screen's To station name: the station search for another To station. */
public final class ToNameClickListener implements View.OnClickListener {
    private final MapActivity activity;

    public ToNameClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickToStation();
    }
}
