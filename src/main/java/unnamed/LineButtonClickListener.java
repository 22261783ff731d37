package unnamed;

import android.view.View;

import ru.yandex.metro.MapActivity;

/** The line button (shown on one scheme only): asks whether to draw the scheme again (dialog 5). */
public final class LineButtonClickListener implements View.OnClickListener {
    private final MapActivity activity;

    public LineButtonClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MapActivity.requestDialog(activity, 5);
    }
}
