/*
 * Keeps the shared Passport database next to a single object of the diary DAO class, built with
 * argument 9.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase_Impl;

import R2.b_2;

public final class DiaryMethodStorage {
    public final b_2 methodDao;
    public final PassportDatabase_Impl database;

    public DiaryMethodStorage(PassportDatabase_Impl database) {
        this.database = database;
        this.methodDao = new b_2(9);
    }
}
