/*
 * Marker wish with no arguments, used through its single shared INSTANCE.
 */
package com.yandex.passport.sloth;

public final class NoArgsMarker implements SlothWish {
    public static final NoArgsMarker INSTANCE = new NoArgsMarker();
}
