/*
 * Holds one shared "passport-code" source constant, created through SourceBase with ordinal 3 and
 * the domain flag set to true.
 */
package com.yandex.passport.internal.methods;

import source.SourceBase;

public final class PassportCodeSource extends SourceBase {
    public static final PassportCodeSource PASSPORT_CODE;

    static {
        PASSPORT_CODE = new PassportCodeSource("passport-code", 3, true);
    }

    public PassportCodeSource(final String name, final int ordinal, final boolean requiresDomain) {
        super(name, ordinal, requiresDomain);
    }
}
