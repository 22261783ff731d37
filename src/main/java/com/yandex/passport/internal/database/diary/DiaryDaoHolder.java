/*
 * Keeps the shared Passport database next to two objects of one class, built with arguments 7 and
 * 8 and stored as methodDao and parameterDao.
 */
package com.yandex.passport.internal.database.diary;

import com.yandex.passport.internal.database.PassportDatabase_Impl;

import R2.b_2;

public final class DiaryDaoHolder {
    public final b_2 methodDao;
    public final b_2 parameterDao;
    public final PassportDatabase_Impl database;

    public DiaryDaoHolder(PassportDatabase_Impl database) {
        this.database = database;
        this.methodDao = new b_2(7);
        this.parameterDao = new b_2(8);
    }
}
