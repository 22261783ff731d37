package ru.yandex.metro.preference.chooser.scheme.view;

import androidx.annotation.NonNull;

import ru.yandex.metro.util.SchemeNames;

/**
 * A scheme row: the scheme offered and whether it is the chosen one.
 */
final class SchemeChooserItem {

    @NonNull
    private final SchemeNames.Option option;
    private boolean checked;

    SchemeChooserItem(@NonNull SchemeNames.Option option, boolean checked) {
        this.option = option;
        this.checked = checked;
    }

    @NonNull
    SchemeNames.Option getOption() {
        return option;
    }

    boolean isChecked() {
        return checked;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
    }
}
