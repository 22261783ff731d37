/*
 * One shared codec for the key "person-profile", passing 3 and true on to TypeBase.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class PersonProfileType extends TypeBase {

    public static final PersonProfileType INSTANCE =
            new PersonProfileType("person-profile", 3, true);

    public PersonProfileType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
