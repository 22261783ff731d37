package ru.yandex.metro.util.android.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Drops the repeated clicks of a quick double tap, so one action starts once.
 */
public final class ClickTransformers {
    private static final long CLICK_WINDOW_MS = 500;

    private ClickTransformers() {
    }

    public static <T> Observable.Transformer<T, T> create() {
        return clicks -> clicks.throttleFirst(CLICK_WINDOW_MS, TimeUnit.MILLISECONDS);
    }
}
