/*
 * Returns ChooserContentWrapper.INSTANCE, the same object on every call.
 */
package com.yandex.passport.internal.storage;

import kotlinx.serialization.KSerializer;

public final class StorageCompanion {
    public final KSerializer serializer() {
        return ChooserContentWrapper.INSTANCE;
    }
}
