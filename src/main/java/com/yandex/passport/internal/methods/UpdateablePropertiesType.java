/*
 * One shared codec for the key "updateable_properties", passing 3 and true on to TypeBase
 * unchanged.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class UpdateablePropertiesType extends TypeBase {

    public static final UpdateablePropertiesType INSTANCE =
            new UpdateablePropertiesType("updateable_properties", 3, true);

    public UpdateablePropertiesType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
