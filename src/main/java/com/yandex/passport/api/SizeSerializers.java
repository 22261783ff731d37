/*
 * Returns the shared SizeSerializerObject instance as a raw KSerializer.
 */
package com.yandex.passport.api;

import kotlinx.serialization.KSerializer;

public final class SizeSerializers {

    public final KSerializer serializer() {
        return SizeSerializerObject.instance;
    }
}
