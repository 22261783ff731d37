/*
 * serializer returns the static ChooserMarkerExt.INSTANCE field, typed as a_2, on every call.
 */
package com.yandex.passport.common.network;

import app.serialization.a_2;

public final class ProfileCompanion {
    public final a_2 serializer() {
        return ChooserMarkerExt.INSTANCE;
    }
}
