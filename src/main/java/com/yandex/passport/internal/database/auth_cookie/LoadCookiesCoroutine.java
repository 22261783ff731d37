/*
 * Loads the cookie batches stored for one uid and returns them with their cookies decrypted. The
 * query, built with mode 0, runs read-only through Room; each batch's cookie list is decrypted
 * string by string with the cookie cipher, and a copy of the batch carrying the new list is
 * collected. Batches whose resulting list is empty are dropped, so callers get only batches that
 * still hold cookies.
 */
package com.yandex.passport.internal.database.auth_cookie;

import kotlin.jvm.functions.Function2;

import K2.x_2;

import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Result.Failure;

public final class LoadCookiesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CookieDependencies dependencies;
    public final com.yandex.passport.common.core.Uid uid;

    public LoadCookiesCoroutine(CookieDependencies dependencies, com.yandex.passport.common.core.Uid uid, Continuation completion) {
        super(2, completion);
        this.dependencies = dependencies;
        this.uid = uid;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadCookiesCoroutine(this.dependencies, this.uid, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCookiesCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CookieDependencies deps = this.dependencies;
        AuthCookieDatabase database = deps.database;
        // The same query class as the count coroutine, but built with 0 instead of 1.
        CookieQuery query = new CookieQuery(database, this.uid, 0);
        // Runs the query read-only, outside a transaction
        Object batchesResult = androidx.room.util.DBUtil.performBlocking(database.database, true, false, query);
        Iterable batches = (Iterable) (List) batchesResult;
        // Presized to the batch count when the iterable is a collection, otherwise to 10.
        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(batches, 10));
        Iterator batchIterator = batches.iterator();
        while (batchIterator.hasNext()) {
            CookieBatch batch = (CookieBatch) batchIterator.next();
            Iterable encryptedCookies = (Iterable) batch.cookies;
            ArrayList decryptedList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(encryptedCookies, 10));
            Iterator cookieIterator = encryptedCookies.iterator();
            while (cookieIterator.hasNext()) {
                String encrypted = (String) cookieIterator.next();
                // A result of type Failure is replaced by null, so the String cast below never sees
                // it.
                Serializable decryptResult = (Serializable) deps.cookieCipher.decrypt(encrypted, "cookie");
                if (decryptResult instanceof Failure) {
                    decryptResult = null;
                }
                // A failed decryption therefore adds a null entry instead of aborting the whole
                // load.
                decryptedList.add((String) decryptResult);
            }
            List decryptedCookies = x_2.s(decryptedList, kotlin.collections.CollectionsKt.emptyList());
            // Batches are collected in the order the query returned them.
            list.add(CookieBatch.copy(batch, decryptedCookies));
        }
        // Example: three batches whose lists end up with 2, 0 and 1 entries yield a list of two
        // batches, the first and the third.
        ArrayList filtered = new ArrayList();
        for (Object item : list) {
            if (!((Collection) ((CookieBatch) item).cookies).isEmpty()) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
