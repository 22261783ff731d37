package com.yandex.passport.internal.methods;

import android.os.Bundle;

/**
 * An argument that puts its value into the call's Bundle under its own [key] (as StringArgument
 * does): each kind says how its value is read and written.
 */
public abstract class BadgeLayoutSetup extends HandlerArgument<Object> {
    public final String key;

    public BadgeLayoutSetup(final String key) {
        super(null, null);
        this.key = key;
    }

    @Override
    public abstract Object getValue();

    @Override
    public abstract void putInto(Bundle bundle);
}
