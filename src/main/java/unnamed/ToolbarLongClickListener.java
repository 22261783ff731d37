/*
 * On a long press, reads the app's versionName from the PackageManager and shows it in a short
 * toast.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

/** A long press on the settings' toolbar shows the app's version. */
public class ToolbarLongClickListener implements View.OnLongClickListener {
    private final Activity activity;

    public ToolbarLongClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Flag 0 asks for the basic PackageInfo of the app's own package.
            final String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // String.valueOf shows a missing versionName as the text "null" instead of throwing.
            Toast.makeText(activity, String.valueOf(version), Toast.LENGTH_SHORT).show();
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the exception goes to ErrorReporter and no toast is shown.
            ErrorReporter.report(e);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
