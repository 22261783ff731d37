package ru.yandex.metro.alert;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.yandex.metro.util.TextValue;

/**
 * Makes a scheme alert with its title and description in its arguments, and sets them back on the
 * alert when it is created (FragmentArgs.inject).
 */
public final class SchemeAlertBuilder {

    private static final String TITLE = "titleText";
    private static final String DESCRIPTION = "descriptionText";

    private final Bundle args = new Bundle();

    public SchemeAlertBuilder(@NonNull TextValue descriptionText, @NonNull TextValue titleText) {
        args.putSerializable(DESCRIPTION, descriptionText);
        args.putSerializable(TITLE, titleText);
    }

    @NonNull
    public SchemeAlert build() {
        SchemeAlert fragment = new SchemeAlert();
        fragment.setArguments(args);
        return fragment;
    }

    public static void injectArguments(@NonNull SchemeAlert fragment) {
        Bundle args = fragment.requireArguments();
        fragment.titleText = (TextValue) args.getSerializable(TITLE);
        fragment.descriptionText = (TextValue) args.getSerializable(DESCRIPTION);
    }
}
