/*
 * Suspend lambda that takes a diary storage and an age in milliseconds and runs two blocking
 * transactions on the storage's Room database, one after the other, then returns Unit. create
 * copies the storage and the age into a fresh instance, and invoke runs that instance's body at
 * once. The body never suspends.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.PassportDatabase_Impl;
import com.yandex.passport.internal.database.diary.DiaryMethodStorage;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CleanupExpiredEntries extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long maxAge;
    public final DiaryStorage storage;

    public CleanupExpiredEntries(DiaryStorage diaryStorage, long maxAge, Continuation continuation) {
        super(2, continuation);
        this.storage = diaryStorage;
        this.maxAge = maxAge;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CleanupExpiredEntries(this.storage, this.maxAge, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CleanupExpiredEntries) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The body's return value is dropped; invoke always hands back Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; any other argument is ignored.
        ResultKt.throwOnFailure(obj);
        DiaryStorage diaryStorage = this.storage;
        DiaryMethodStorage diaryMethodStorage = diaryStorage.wrapped;
        // getClass acts only as a null check, so a null wrapped storage throws
        // NullPointerException before the database is reached.
        diaryMethodStorage.getClass();
        long age = this.maxAge;
        PassportDatabase_Impl database = diaryMethodStorage.database;
        // The flags false, true mean writable and inside a transaction.
        // TimeUnit.MILLISECONDS.toMillis returns the age unchanged, so 86400000 stays 86400000.
        // The two calls are separate transactions, so the second runs only if the first returns
        // without throwing.
        androidx.room.util.DBUtil.performBlocking(database, false, true, new R2.q_2(TimeUnit.MILLISECONDS.toMillis(age), 2));
        androidx.room.util.DBUtil.performBlocking(database, false, true, new R2.q_2(TimeUnit.MILLISECONDS.toMillis(age), 3));
        return Unit.INSTANCE;
    }
}
