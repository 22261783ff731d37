/*
 * Groups the Passport Room database with a cookie DAO and a cache object; the DAO is handed this
 * holder only after the database field is already assigned.
 */
package com.yandex.passport.internal.database.auth_cookie;

import com.yandex.passport.internal.database.PassportDatabase_Impl;

public final class AuthCookieDatabase {
    public final AuthCookieDao cookieDao;
    public final PassportDatabase_Impl database;

    public final c7.a_2 cache = new c7.a_2(11);

    public AuthCookieDatabase(PassportDatabase_Impl database) {
        this.database = database;
        this.cookieDao = new AuthCookieDao(this);
    }
}
