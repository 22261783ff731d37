package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/** A long press on the older about screen's logo shows the build's version, number and date. */
public final class LogoLongClickListener implements View.OnLongClickListener {
    private final Activity activity;

    public LogoLongClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(activity, BuildInfo.getVersionName(activity) + " #" + BuildInfo.getBuildNumber() + ", "
                + BuildInfo.formatDate(BuildInfo.getBuildDate()), Toast.LENGTH_LONG).show();
        return true;
    }
}
