/*
 * Stores one cookie batch in the Room database inside a writable transaction. When the
 * encryptCookies flag is on, each cookie is first encrypted with the secret encryptor and the
 * batch is copied with the encrypted list; otherwise the batch is written as given. invoke ignores
 * the body's result and returns Unit, and the body never suspends, blocking until the write
 * completes.
 */
package com.yandex.passport.internal.database.auth_cookie;

import kotlin.jvm.functions.Function2;

import K2.x_2;

import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;


import com.yandex.passport.internal.flags.FlagKey;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.Flags;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Result.Failure;

public final class UpdateCookiesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CookieDependencies dependencies;
    public final CookieBatch batch;

    public UpdateCookiesCoroutine(CookieDependencies dependencies, CookieBatch batch, Continuation completion) {
        super(2, completion);
        this.dependencies = dependencies;
        this.batch = batch;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateCookiesCoroutine(this.dependencies, this.batch, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateCookiesCoroutine coroutine = (UpdateCookiesCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CookieDependencies deps = this.dependencies;
        AuthCookieDatabase database = deps.database;
        FlagRepository flags = deps.flags;
        FlagKey cookieFlag = Flags.encryptCookies;
        // Starts as the caller's batch and is replaced only when encryption runs, so the write
        // below uses whichever version applies.
        CookieBatch workingBatch = this.batch;
        // The flag is read on every run, so changing it affects only later writes; cookies already
        // stored are not touched here.
        if (((Boolean) flags.get(cookieFlag)).booleanValue()) {
            List cookies = workingBatch.cookies;
            Iterable cookieIterable = (Iterable) cookies;
            ArrayList encryptedList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cookieIterable, 10));
            Iterator cookieIterator = cookieIterable.iterator();
            while (cookieIterator.hasNext()) {
                String cookie = (String) cookieIterator.next();
                Serializable encryptResult = (Serializable) deps.cookieUseCase.encryptSecret(cookie, "cookie");
                // As on load, an Failure result becomes null before the String cast.
                if (encryptResult instanceof Failure) {
                    encryptResult = null;
                }
                encryptedList.add((String) encryptResult);
            }
            List encryptedCookies = x_2.s(encryptedList, cookies);
            workingBatch = CookieBatch.copy(workingBatch, encryptedCookies);
        }
        // The write action receives the database holder, the argument 15 and the batch chosen
        // above.
        Vh.c_2 action = new Vh.c_2(database, 15, workingBatch);
        // Runs the write in a writable transaction
        androidx.room.util.DBUtil.performBlocking(database.database, false, true, action);
        return Unit.INSTANCE;
    }
}
