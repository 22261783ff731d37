package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared SocialAuthDataSerializer instance, read from its lowercase field.
 */
public final class UrlDataCompanion {
    public final jd.a_2 serializer() {
        return SocialAuthDataSerializer.instance;
    }
}
