/*
 * Suspend lambda that gets a DiaryUploadKey in two blocking steps on the diary storage's Room
 * database. First it runs a write transaction built from the storage and the given key, which
 * yields a long. It then passes that long to a read-only call and casts the result to
 * DiaryUploadKey. The body never suspends.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.PassportDatabase_Impl;
import com.yandex.passport.internal.database.diary.DiaryMethodStorage;
import com.yandex.passport.internal.database.diary.DiaryUploadKey;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FindEntity extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiaryUploadKey key;
    public final DiaryStorage storage;

    public FindEntity(DiaryStorage diaryStorage, DiaryUploadKey diaryUploadKey, Continuation continuation) {
        super(2, continuation);
        this.storage = diaryStorage;
        this.key = diaryUploadKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FindEntity(this.storage, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindEntity) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DiaryStorage diaryStorage = this.storage;
        DiaryMethodStorage diaryMethodStorage = diaryStorage.wrapped;
        // getClass serves as a null check, so a null wrapped storage throws NullPointerException
        // before the database is touched.
        diaryMethodStorage.getClass();
        PassportDatabase_Impl database = diaryMethodStorage.database;
        // The second call needs the long produced here, so the two steps must stay in this order.
        // They run as two separate transactions, not one.
        long longValue = (Long) androidx.room.util.DBUtil.performBlocking(database, false, true, new Vh.c_2(diaryMethodStorage, 18, this.key));
        return (DiaryUploadKey) androidx.room.util.DBUtil.performBlocking(database, true, false, new R2.q_2(longValue, 1));
    }
}
