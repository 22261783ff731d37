package ru.yandex.metro.util;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * A text that an alert shows, as it came with its message.
 */
public final class TextValue implements Serializable {

    @NonNull
    private final String text;

    public TextValue(@NonNull String text) {
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
