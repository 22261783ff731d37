/*
 * Reads the badges cache file as UTF-8 text inside a coroutine body and returns it. If the read
 * fails, it reports the exception and returns null instead. As with the other suspend lambdas
 * here, create makes a copy and invoke runs it straight through.
 */
package com.yandex.passport.internal.badges;

import app.dispatch.TypedHolder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.internal.report.ErrorDetails;
import com.yandex.passport.internal.report.GetCacheError;
import com.yandex.passport.internal.report.PushExtraParam;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class BadgesReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgesStorage owner;

    public BadgesReadCoroutine(BadgesStorage badgesStorage, Continuation continuation) {
        super(2, continuation);
        this.owner = badgesStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesReadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BadgesReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BadgesStorage badgesStorage = this.owner;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The whole file is read into memory in one go; a missing file or an I/O error ends up
            // in the catch below.
            return kotlin.io.FilesKt.readText(badgesStorage.file, kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            TypedHolder typedHolder = badgesStorage.badgesReporter;
            // The exception is attached twice to the GetCacheError event, once as a push extra and
            // once as error details. Callers only ever see null, so they must treat it as "no
            // cache" whatever the cause was.
            typedHolder.reportVarargEvent(GetCacheError.INSTANCE, new PushExtraParam(e), new ErrorDetails(e));
            return null;
        }
    }
}
