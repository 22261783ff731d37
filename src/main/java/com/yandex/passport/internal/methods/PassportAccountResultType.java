/*
 * One shared codec for "passport-account" with 3 and true; AuthByQrLinkMethod reads its result
 * through it, while PassportAccountType uses the same key with 1.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class PassportAccountResultType extends TypeBase {

    public static final PassportAccountResultType INSTANCE =
            new PassportAccountResultType("passport-account", 3, true);

    public PassportAccountResultType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
