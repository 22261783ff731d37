/*
 * Holds one shared "passport-filter" source constant, created through SourceBase with ordinal 3
 * and the domain flag set to true.
 */
package com.yandex.passport.internal.methods;

import source.SourceBase;

public final class PassportFilterSource extends SourceBase {
    public static final PassportFilterSource PASSPORT_FILTER;

    static {
        PASSPORT_FILTER = new PassportFilterSource("passport-filter", 3, true);
    }

    public PassportFilterSource(final String name, final int ordinal, final boolean requiresDomain) {
        super(name, ordinal, requiresDomain);
    }
}
