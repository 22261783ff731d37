package unnamed;

import android.app.Activity;
import android.view.View;

import ru.yandex.metro.update.am;

/** The older about screen's update button: asks the older updater for an update. */
public final class AboutUpdateClickListener implements View.OnClickListener {
    private final Activity activity;

    public AboutUpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new am(activity).c();
    }
}
