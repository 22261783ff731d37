/*
 * Click handler that opens the help link, read from a string resource, in whatever app handles a
 * VIEW intent for it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.yandex.metro.R;

/** The older about screen's help button: opens the help page (its address is a placeholder). */
public final class AboutHelpClickListener implements View.OnClickListener {
    private final Activity activity;

    public AboutHelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no app to handle the link, startActivity throws ActivityNotFoundException; catching
        // and logging it makes the tap do nothing rather than crash.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.older_help_link))));
        } catch (ActivityNotFoundException e) {
            Logger.warn("AboutHelp", "No browser for the help page");
        }
    }
}
