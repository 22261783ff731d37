package ru.yandex.metro.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The schemes as the older choosers offer them.
 */
public final class SchemeNames {

    private SchemeNames() {
    }

    /**
     * A scheme's name, where the app knows one: the older version's names are not in the project, so
     * there is none, and callers show the id.
     */
    @Nullable
    public static String getDisplayName(@NonNull String schemeId, @NonNull Context context) {
        return null;
    }

    /** A scheme offered: its id and the name shown. */
    public static final class Option {

        @NonNull
        private final String id;
        @NonNull
        private final String name;

        public Option(@NonNull String id, @NonNull String name) {
            this.id = id;
            this.name = name;
        }

        @NonNull
        public String getId() {
            return id;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }
}
