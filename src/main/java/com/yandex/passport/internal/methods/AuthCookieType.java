/*
 * One shared codec for the bundle key "auth_cookie", passing 3 and true on to TypeBase unchanged.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class AuthCookieType extends TypeBase {

    public static final AuthCookieType INSTANCE =
            new AuthCookieType("auth_cookie", 3, true);

    public AuthCookieType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
