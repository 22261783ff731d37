/*
 * Supplies one shared f0_2 instance made with protected_static, 0 and true. Its b() returns the
 * keyword protected followed by a block comment, and c() returns b0_2.e.
 */
package app.enums.access;

import Vb.b0_2;
import Vb.f0_2;

/** Protected static Java access. */
public final class ProtectedStaticAccess extends f0_2 {
    public static final ProtectedStaticAccess INSTANCE = new ProtectedStaticAccess("protected_static", 0, true);

    @Override
    public final String b() {
        return "protected/*protected static*/";
    }

    public ProtectedStaticAccess(String str, int i2, boolean z) {
        super(str, i2, z);
    }

    @Override
    public final f0_2 c() {
        return b0_2.e;
    }
}
