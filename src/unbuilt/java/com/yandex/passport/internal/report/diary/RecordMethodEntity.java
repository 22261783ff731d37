package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.logger.LogLevel;
import com.yandex.passport.common.logger.Logger;
import com.yandex.passport.internal.database.diary.DiaryDaoHolder;
import com.yandex.passport.internal.database.diary.MethodEntity;
import Fb.n_2;
import vb.d_2;
import wb.a_2;
import xb.i_2;
import Yc.z_2;

/**
 * Writes one method entity through the diary holder and yields its stored id. The body has no
 * suspension point.
 */
public final class RecordMethodEntity extends i_2 implements n_2 {
    public final MethodEntity entity;
    public final MethodDiary methodDiary;

    public RecordMethodEntity(MethodDiary methodDiary, MethodEntity methodEntity, d_2 continuation) {
        super(2, continuation);
        this.methodDiary = methodDiary;
        this.entity = methodEntity;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each run gets a fresh instance carrying only the diary and the entity, so no state leaks
        // between runs.
        return new RecordMethodEntity(this.methodDiary, this.entity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordMethodEntity) create((z_2) obj, (d_2) obj2)).invokeSuspend(unsigned.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The check keeps the string from being built when logging is off.
        if (Logger.logger.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "recording method entity: " + this.entity, 8);
        }
        DiaryDaoHolder diaryDaoHolder = this.methodDiary.holder;
        // getClass() fails fast with NullPointerException if the holder is null, before any write
        // starts.
        diaryDaoHolder.getClass();
        MethodEntity methodEntity = this.entity;
        methodEntity.getClass();
        // Unboxing the returned Long throws NullPointerException if the write yields null.
        long longValue = (Long) M4.c_2.D(diaryDaoHolder.database, false, true, new Vh.c_2(diaryDaoHolder, 17, methodEntity));
        Long valueOf = new Long(longValue);
        long longValue2 = valueOf.longValue();
        LogLevel logLevel = LogLevel.DEBUG;
        if (Logger.logger.isEnabled()) {
            Logger.log(logLevel, null, Kc.d0_2.h(longValue2, "method entity recorded with id="), 10);
        }
        return valueOf;
    }
}
