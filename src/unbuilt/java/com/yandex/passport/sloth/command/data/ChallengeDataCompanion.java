/*
 * serializer() hands back UserDataCompanion.INSTANCE as this companion's raw KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class ChallengeDataCompanion {
    public final KSerializer serializer() {
        return UserDataCompanion.INSTANCE;
    }
}
