/*
 * Returns SocialAuthDataSerializer.instance from serializer() as a raw kotlinx KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class UrlDataCompanion {
    public final KSerializer serializer() {
        return SocialAuthDataSerializer.instance;
    }
}
