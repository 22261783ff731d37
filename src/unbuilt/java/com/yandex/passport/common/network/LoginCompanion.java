/*
 * serializer returns the static IntentHandler.INSTANCE field, typed as a_2, on every call.
 */
package com.yandex.passport.common.network;

import app.serialization.a_2;

public final class LoginCompanion {
    public final a_2 serializer() {
        return IntentHandler.INSTANCE;
    }
}
