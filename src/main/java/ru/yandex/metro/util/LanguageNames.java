package ru.yandex.metro.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A scheme language's name for the older settings screen (the language chooser's names).
 */
public final class LanguageNames {

    private LanguageNames() {
    }

    @Nullable
    public static String getDisplayName(@NonNull String language, @NonNull Context context) {
        return LangNames.getDisplayName(language, context);
    }
}
