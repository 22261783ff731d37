/*
 * Marker wish for a reload, used through its single shared INSTANCE.
 */
package com.yandex.passport.sloth;

public final class ReloadMarker implements SlothWish {
    public static final ReloadMarker INSTANCE = new ReloadMarker();
}
