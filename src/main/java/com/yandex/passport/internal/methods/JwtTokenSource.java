/*
 * Holds one shared "jwt_token" source constant, created through SourceBase with ordinal 3 and the
 * domain flag set to true.
 */
package com.yandex.passport.internal.methods;

import source.SourceBase;

public final class JwtTokenSource extends SourceBase {
    public static final JwtTokenSource JWT_TOKEN;

    static {
        JWT_TOKEN = new JwtTokenSource("jwt_token", 3, true);
    }

    public JwtTokenSource(final String name, final int ordinal, final boolean requiresDomain) {
        super(name, ordinal, requiresDomain);
    }
}
