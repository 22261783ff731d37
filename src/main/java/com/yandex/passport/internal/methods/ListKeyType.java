/*
 * Four shared list keys, all built through TypeBase's two-argument constructor with 2, so unlike
 * the single-instance types here they give TypeBase no boolean flag.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class ListKeyType extends TypeBase {

    public static final ListKeyType ALIAS_TYPES =
            new ListKeyType("alias_types", 2);

    public static final ListKeyType AUTH_COOKIE_LIST =
            new ListKeyType("auth_cookie_list", 2);

    public static final ListKeyType PASSPORT_ACCOUNT_LIST =
            new ListKeyType("passport-account-list", 2);

    public static final ListKeyType UIDS_LIST =
            new ListKeyType("uids-list", 2);

    public ListKeyType(String key, int algorithmField) {
        super(key, algorithmField);
    }
}
