package ru.yandex.metro.models;

import androidx.annotation.Nullable;

/** A metro scheme as ApplicationActivity shows it: L10nDict reads its language. */
public final class Scheme {

    @Nullable
    private final String language;

    public Scheme(@Nullable String language) {
        this.language = language;
    }

    /** The scheme's language code, or null when it has none. */
    @Nullable
    public String getLanguage() {
        return language;
    }
}
