/*
 * Suspend lambda that records one MethodEntity through the diary DAO holder and returns the Long
 * produced by a single blocking write transaction on the holder's Room database. The debug log
 * names that Long as the id. When the logger is enabled, it logs at debug level before and after
 * the write. The body never suspends, so invoke returns the Long straight away.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.internal.database.diary.DiaryDaoHolder;
import com.yandex.passport.internal.database.diary.MethodEntity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class RecordMethodEntity extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodEntity entity;
    public final MethodDiary methodDiary;

    public RecordMethodEntity(MethodDiary methodDiary, MethodEntity methodEntity, Continuation continuation) {
        super(2, continuation);
        this.methodDiary = methodDiary;
        this.entity = methodEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordMethodEntity(this.methodDiary, this.entity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordMethodEntity) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The isEnabled check avoids building the message string when logging is off.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "recording method entity: " + this.entity);
        }
        DiaryDaoHolder diaryDaoHolder = this.methodDiary.holder;
        diaryDaoHolder.getClass();
        MethodEntity methodEntity = this.entity;
        // Null checks on the holder and the entity: if either is null, NullPointerException is
        // thrown before any transaction starts.
        methodEntity.getClass();
        long longValue = (Long) androidx.room.util.DBUtil.performBlocking(diaryDaoHolder.database, false, true, new Vh.c_2(diaryDaoHolder, 17, methodEntity));
        // The Long is boxed once, and that same object is both logged and returned.
        Long valueOf = new Long(longValue);
        long longValue2 = valueOf.longValue();
        LogLevel2 logLevel = LogLevel2.DEBUG;
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(logLevel, null, "method entity recorded with id=" + longValue2);
        }
        return valueOf;
    }
}
