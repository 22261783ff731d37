/*
 * One shared codec for the key "user_id_properties", passing 3 and true on to TypeBase.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class UserIdPropertiesType extends TypeBase {

    public static final UserIdPropertiesType INSTANCE =
            new UserIdPropertiesType("user_id_properties", 3, true);

    public UserIdPropertiesType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
