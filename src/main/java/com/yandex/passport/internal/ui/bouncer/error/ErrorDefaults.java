/*
 * Holds one shared a_2 instance, built once with the argument 14.
 */
package com.yandex.passport.internal.ui.bouncer.error;

public abstract class ErrorDefaults {
    public static final com.bumptech.glide.a_2 defaultOptions = new com.bumptech.glide.a_2(14);
}
