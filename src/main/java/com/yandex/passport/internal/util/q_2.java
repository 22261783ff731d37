package com.yandex.passport.internal.util;

/** The library's process-wide utilities; the Application touches [a] so that it loads at the start. */
public final class q_2 {

    public static final q_2 a = new q_2();

    private q_2() {
    }
}
