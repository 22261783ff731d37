/*
 * Creates nothing and hands back ApiErrorBodySerializer.INSTANCE typed as KSerializer.
 */
package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class ErrorBodySerializerHolder {
    public final KSerializer serializer() {
        return ApiErrorBodySerializer.INSTANCE;
    }
}
