/*
 * A key and string pair that reports its string as the value and writes it into a Bundle with
 * putString under its key.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public final class StringArgument extends BadgeLayoutSetup {
    public final String value;

    public StringArgument(String str, String str2) {
        super(str);
        this.value = str2;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void putInto(Bundle bundle) {
        String str = this.value;
        String str2 = this.key;
        bundle.putString(str2, str);
    }
}
