package ru.yandex.metro.preference.chooser.language.view;

import androidx.annotation.NonNull;

/**
 * A language row: its code, the name shown, and whether it is the chosen one.
 */
final class LangViewModel {

    @NonNull
    private final String language;
    @NonNull
    private final String displayName;
    private boolean checked;

    LangViewModel(@NonNull String language, @NonNull String displayName, boolean checked) {
        this.language = language;
        this.displayName = displayName;
        this.checked = checked;
    }

    @NonNull
    String getLanguage() {
        return language;
    }

    @NonNull
    String getDisplayName() {
        return displayName;
    }

    boolean isChecked() {
        return checked;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
    }
}
