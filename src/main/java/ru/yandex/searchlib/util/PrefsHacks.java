/*
 * Deletes a shared-preferences XML file directly from disk by name, without going through the
 * SharedPreferences API.
 */
package ru.yandex.searchlib.util;

import android.app.Application;

import java.io.File;
import java.io.IOException;

import ru.yandex.searchlib.SearchLibInternalCommon;

public abstract class PrefsHacks {

    public static void deleteSharedPrefs(Application application, String prefsName) {
        File prefsFile = null;
        try {
            // Resolves to shared_prefs/<prefsName>.xml beside the app's files directory. A missing
            // file is skipped silently, and a failed delete is logged as an IOException rather
            // than thrown.
            prefsFile = new File(application.getFilesDir(), "../shared_prefs/" + prefsName + ".xml");
        } catch (Throwable e) {
            SearchLibInternalCommon.logException(e);
        }

        if (prefsFile != null && prefsFile.exists()) {
            if (!prefsFile.delete()) {
                SearchLibInternalCommon.logException(new IOException("Failed to delete shared prefs file " + prefsName));
            }
        }
    }

}
