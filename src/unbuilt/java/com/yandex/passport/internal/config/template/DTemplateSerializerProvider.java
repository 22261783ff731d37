/*
 * Returns the shared DTemplateSerializer instance, the same object on every call.
 */
package com.yandex.passport.internal.config.template;

import app.serialization.SerializerBase;

public final class DTemplateSerializerProvider {
    public final SerializerBase serializer() {
        return DTemplateSerializer.INSTANCE;
    }
}
