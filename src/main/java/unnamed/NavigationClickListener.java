/*
 * Finishes the given activity on any click; the view that was clicked is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** The toolbar's up button closes the screen. */
public class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
