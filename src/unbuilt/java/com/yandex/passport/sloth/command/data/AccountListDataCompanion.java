package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared CreateNewProfileDataSerializer instance, read from its lowercase
 * field.
 */
public final class AccountListDataCompanion {
    public final jd.a_2 serializer() {
        return CreateNewProfileDataSerializer.instance;
    }
}
