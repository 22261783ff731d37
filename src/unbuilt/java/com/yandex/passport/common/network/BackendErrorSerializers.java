/*
 * serializer reads BackendError's cached serializer delegate on each call and casts the value to
 * a_2.
 */
package com.yandex.passport.common.network;

import app.serialization.a_2;

public final class BackendErrorSerializers {
    public final a_2 serializer() {
        return (a_2) BackendError.$cachedSerializer$delegate.getValue();
    }
}
