package ru.yandex.metro.model;

import androidx.annotation.NonNull;

/**
 * A city's scheme as the older settings screen shows it: its id.
 */
public final class Scheme {

    @NonNull
    private final String id;

    public Scheme(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
