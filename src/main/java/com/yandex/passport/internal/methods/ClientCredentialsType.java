/*
 * One shared codec for the bundle key "client-credentials", passing 1 and false to TypeBase; it is
 * the only three-argument type here built with false.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class ClientCredentialsType extends TypeBase {

    public static final ClientCredentialsType INSTANCE =
            new ClientCredentialsType("client-credentials", 1, false);

    public ClientCredentialsType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
