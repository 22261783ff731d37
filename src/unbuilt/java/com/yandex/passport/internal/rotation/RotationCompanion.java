/*
 * Gives RotationSerializer.INSTANCE as the serializer for the rotation type.
 */
package com.yandex.passport.internal.rotation;

import kotlinx.serialization.KSerializer;

public final class RotationCompanion {
    public final KSerializer serializer() {
        return RotationSerializer.INSTANCE;
    }
}
