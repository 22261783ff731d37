/*
 * One shared codec for "passport-account" with 1 and true, serving as the result codec of
 * GetCurrentAccountMethod.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class PassportAccountType extends TypeBase {

    public static final PassportAccountType INSTANCE =
            new PassportAccountType("passport-account", 1, true);

    public PassportAccountType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
