/*
 * Returns RegionDataCompanion.INSTANCE from serializer() as this companion's kotlinx KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class CookieDataCompanion {
    public final KSerializer serializer() {
        return RegionDataCompanion.INSTANCE;
    }
}
