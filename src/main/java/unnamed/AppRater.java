/*
 * Counts uses in a private preferences file. At the fifth use counted by update, it shows a
 * one-time dialog that links to the app's store page. Both refresh and update add to the shared
 * "uses" counter, but only update can show the dialog and set "asked". After that, update stops
 * counting.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import ru.yandex.searchlib.R;

/** Asks once, at the fifth use that counts, to rate the app in the store. */
public final class AppRater {
    private static final int USES_BEFORE_ASKING = 5;

    private AppRater() {
    }

    /** A use that counts, where no dialog can be shown. */
    public static void refresh(Context context) {
        // This always increments, even after the question was asked, unless update has already
        // returned early.
        final SharedPreferences prefs = context.getSharedPreferences("searchlib_app_rater", Context.MODE_PRIVATE);
        prefs.edit().putInt("uses", prefs.getInt("uses", 0) + 1).apply();
    }

    /** Opens the search screen and counts the use. */
    public static void openSearch(Activity activity, Intent intent) throws InterruptedException {
        activity.startActivity(intent);
        update(activity);
    }

    public static void update(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("searchlib_app_rater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("asked", false)) {
            return;
        }
        // The stored count plus this use: with four uses stored, this call makes 5, so the dialog
        // shows now.
        final int uses = prefs.getInt("uses", 0) + 1;
        if (uses < USES_BEFORE_ASKING) {
            prefs.edit().putInt("uses", uses).apply();
            return;
        }
        // "asked" is saved before the dialog is shown, so dismissing it with "no" or back never
        // brings it up again.
        prefs.edit().putInt("uses", uses).putBoolean("asked", true).apply();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lamesearch_rate_title)
                .setPositiveButton(R.string.lamesearch_rate_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no store app, the view intent has no handler; the error is reported
                        // and nothing else happens.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            ErrorReporter.report(e);
                        }
                    }
                })
                .setNegativeButton(R.string.lamesearch_rate_no, null)
                .show();
    }
}
