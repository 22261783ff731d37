/*
 * Returns the singleton OAuthSerializer.INSTANCE as a KSerializer, so every call yields the same
 * serializer object.
 */
package com.yandex.passport.data.network.token;

import kotlinx.serialization.KSerializer;

public final class AccountTokenSerializerCompanion {
   public final KSerializer serializer() {
      return OAuthSerializer.INSTANCE;
   }
}
