package ru.yandex.metro.alert;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.yandex.metro.push.model.PushModel;

/**
 * Makes a push alert with its message in its arguments, and sets it back on the alert when it is
 * created (FragmentArgs.inject).
 */
public final class PushAlertBuilder {

    private static final String MODEL = "model";

    private final Bundle args = new Bundle();

    public PushAlertBuilder(@NonNull PushModel model) {
        args.putSerializable(MODEL, model);
    }

    @NonNull
    public PushAlert build() {
        PushAlert fragment = new PushAlert();
        fragment.setArguments(args);
        return fragment;
    }

    public static void injectArguments(@NonNull PushAlert fragment) {
        fragment.model = (PushModel) fragment.requireArguments().getSerializable(MODEL);
    }
}
