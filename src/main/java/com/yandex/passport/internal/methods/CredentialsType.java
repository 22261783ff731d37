/*
 * One shared codec for the bundle key "credentials", passing 3 and true on to TypeBase unchanged.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class CredentialsType extends TypeBase {

    public static final CredentialsType INSTANCE =
            new CredentialsType("credentials", 3, true);

    public CredentialsType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
