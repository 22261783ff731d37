package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.PassportDatabase_Impl;
import com.yandex.passport.internal.database.diary.DiaryMethodStorage;
import com.yandex.passport.internal.database.diary.DiaryUploadKey;
import Fb.n_2;
import vb.d_2;
import wb.a_2;
import xb.i_2;
import Yc.z_2;

/**
 * Looks up a stored id for the key, then reads a DiaryUploadKey back by that id.
 */
public final class FindEntity extends i_2 implements n_2 {
    public final DiaryUploadKey key;
    public final DiaryStorage storage;

    public FindEntity(DiaryStorage diaryStorage, DiaryUploadKey diaryUploadKey, d_2 continuation) {
        super(2, continuation);
        this.storage = diaryStorage;
        this.key = diaryUploadKey;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new FindEntity(this.storage, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindEntity) create((z_2) obj, (d_2) obj2)).invokeSuspend(unsigned.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        DiaryStorage diaryStorage = this.storage;
        DiaryMethodStorage diaryMethodStorage = diaryStorage.wrapped;
        diaryMethodStorage.getClass();
        PassportDatabase_Impl database = diaryMethodStorage.database;
        // The second step needs this id, so the order cannot be swapped. Unboxing throws
        // NullPointerException if the call yields null.
        long longValue = (Long) M4.c_2.D(database, false, true, new Vh.c_2(diaryMethodStorage, 18, this.key));
        // This read uses the flags true, false, while the lookup before it used false, true.
        return (DiaryUploadKey) M4.c_2.D(database, true, false, new R2.q_2(longValue, 1));
    }
}
