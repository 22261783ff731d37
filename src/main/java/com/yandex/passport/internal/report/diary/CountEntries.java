/*
 * Suspend lambda that reads one Long from the diary storage's Room database in a single blocking
 * call and returns it. create binds the storage to a new instance and invoke runs that instance's
 * body immediately. The body never suspends, so callers get the Long directly.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryMethodStorage;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CountEntries extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiaryStorage storage;

    public CountEntries(DiaryStorage diaryStorage, Continuation continuation) {
        super(2, continuation);
        this.storage = diaryStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountEntries(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountEntries) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any database access.
        ResultKt.throwOnFailure(obj);
        DiaryStorage diaryStorage = this.storage;
        DiaryMethodStorage diaryMethodStorage = diaryStorage.wrapped;
        // The flags true, false mean read-only and outside a transaction. The result is cast to
        // Long, so a block that yields another type fails with ClassCastException.
        return (Long) androidx.room.util.DBUtil.performBlocking(diaryMethodStorage.database, true, false, new cg.l_2(18));
    }
}
