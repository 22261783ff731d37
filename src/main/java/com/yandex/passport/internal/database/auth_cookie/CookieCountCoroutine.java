/*
 * Runs a cookie query, built with mode 1 for the given uid, against the Room database and returns
 * its integer result. invoke makes a fresh copy through create and runs invokeSuspend at once; the
 * body never suspends and blocks its thread until the transaction finishes.
 */
package com.yandex.passport.internal.database.auth_cookie;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CookieCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CookieDependencies dependencies;
    public final com.yandex.passport.common.core.Uid uid;

    public CookieCountCoroutine(CookieDependencies dependencies, com.yandex.passport.common.core.Uid uid, Continuation completion) {
        super(2, completion);
        this.dependencies = dependencies;
        this.uid = uid;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance carrying the same dependencies and uid, as coroutine
        // lambdas require.
        return new CookieCountCoroutine(this.dependencies, this.uid, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CookieCountCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resumption before any database work starts.
        ResultKt.throwOnFailure(result);
        AuthCookieDatabase database = this.dependencies.database;
        CookieQuery query = new CookieQuery(database, this.uid, 1);
        // Runs the query in a writable transaction
        int count = (Integer) androidx.room.util.DBUtil.performBlocking(database.database, false, true, query);
        // Boxed back to an Integer because invokeSuspend returns Object.
        return new Integer(count);
    }
}
