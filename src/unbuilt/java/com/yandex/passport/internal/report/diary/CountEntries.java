package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryMethodStorage;
import Fb.n_2;
import vb.d_2;
import wb.a_2;
import xb.i_2;
import Yc.z_2;

/**
 * Reads a count through the wrapped method storage and returns it as a Long. Nothing here
 * suspends.
 */
public final class CountEntries extends i_2 implements n_2 {
    public final DiaryStorage storage;

    public CountEntries(DiaryStorage diaryStorage, d_2 continuation) {
        super(2, continuation);
        this.storage = diaryStorage;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new CountEntries(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountEntries) create((z_2) obj, (d_2) obj2)).invokeSuspend(unsigned.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        DiaryStorage diaryStorage = this.storage;
        DiaryMethodStorage diaryMethodStorage = diaryStorage.wrapped;
        // Unlike the writes elsewhere, this call passes the flags true, false.
        return (Long) M4.c_2.D(diaryMethodStorage.database, true, false, new cg.l_2(18));
    }
}
