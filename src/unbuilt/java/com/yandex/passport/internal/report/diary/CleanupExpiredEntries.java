package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.PassportDatabase_Impl;
import com.yandex.passport.internal.database.diary.DiaryMethodStorage;
import Fb.n_2;
import vb.d_2;
import wb.a_2;
import xb.i_2;
import Yc.z_2;

import java.util.concurrent.TimeUnit;

/**
 * Removes diary data older than maxAge in two passes. The first pass finishes before the second
 * starts.
 */
public final class CleanupExpiredEntries extends i_2 implements n_2 {
    public final long maxAge;
    public final DiaryStorage storage;

    public CleanupExpiredEntries(DiaryStorage diaryStorage, long maxAge, d_2 continuation) {
        super(2, continuation);
        this.storage = diaryStorage;
        this.maxAge = maxAge;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new CleanupExpiredEntries(this.storage, this.maxAge, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CleanupExpiredEntries) create((z_2) obj, (d_2) obj2)).invokeSuspend(unsigned.B_2.a);
        // The body's return value is dropped; invoke always hands back unsigned.B_2.a.
        return unsigned.B_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        DiaryStorage diaryStorage = this.storage;
        DiaryMethodStorage diaryMethodStorage = diaryStorage.wrapped;
        diaryMethodStorage.getClass();
        long age = this.maxAge;
        PassportDatabase_Impl database = diaryMethodStorage.database;
        // maxAge is already in milliseconds, so toMillis leaves it unchanged, e.g. 86400000 stays
        // 86400000.
        M4.c_2.D(database, false, true, new R2.q_2(TimeUnit.MILLISECONDS.toMillis(age), 2));
        M4.c_2.D(database, false, true, new R2.q_2(TimeUnit.MILLISECONDS.toMillis(age), 3));
        return unsigned.B_2.a;
    }
}
