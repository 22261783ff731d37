/*
 * Gets a language's name from its code in the first locale of the current resources configuration,
 * capitalizing the first letter by that locale's rules. An empty name falls back to the code.
 */
package ru.yandex.metro.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * A language's name, from its code, in the language of the app's configuration.
 */
public final class LangNames {

    private LangNames() {
    }

    @NonNull
    public static String getDisplayName(@NonNull String language, @NonNull Context context) {
        // From API 24 (N) the configuration holds a locale list whose first entry is used; older
        // versions have only the single locale field.
        Locale shownIn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? context.getResources().getConfiguration().getLocales().get(0)
                : context.getResources().getConfiguration().locale;
        String name = new Locale(language).getDisplayLanguage(shownIn);
        // An empty name leaves nothing to capitalize, so the code is returned as given.
        if (name.isEmpty()) {
            return language;
        }
        // E.g. "ru" shown in a Russian configuration gives "русский", returned as "Русский".
        return name.substring(0, 1).toUpperCase(shownIn) + name.substring(1);
    }
}
