package unnamed;

import android.app.Activity;
import android.view.View;

/** The older settings screen's toolbar arrow: the same as Back. */
public final class ToolbarNavigationListener implements View.OnClickListener {
    private final Activity activity;

    public ToolbarNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
