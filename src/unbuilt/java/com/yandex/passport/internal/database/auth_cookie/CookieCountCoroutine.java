package com.yandex.passport.internal.database.auth_cookie;

import Fb.n_2;

import Yc.z_2;

import unsigned.B_2;

import xb.i_2;

/**
 * Coroutine body that returns the count from the kind-1 CookieQuery for one uid, boxed as an
 * Integer.
 */
public final class CookieCountCoroutine extends i_2 implements n_2 {
    public final CookieDependencies dependencies;
    public final com.yandex.passport.common.core.Uid uid;

    /**
     * The arity 2 given to super matches invoke, which takes a scope and a completion.
     */
    public CookieCountCoroutine(CookieDependencies dependencies, com.yandex.passport.common.core.Uid uid, vb.d_2 completion) {
        super(2, completion);
        this.dependencies = dependencies;
        this.uid = uid;
    }

    @Override
    public final vb.d_2 create(Object value, vb.d_2 completion) {
        // The value argument is ignored; each new instance carries only the same dependencies and
        // uid.
        return new CookieCountCoroutine(this.dependencies, this.uid, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CookieCountCoroutine) create((z_2) scope, (vb.d_2) completion)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wb.a_2 coroutineSuspended = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(result);
        AuthCookieDatabase database = this.dependencies.database;
        CookieQuery query = new CookieQuery(database, this.uid, 1);
        // Runs the query in a writable transaction
        int count = (Integer) M4.c_2.D(database.database, false, true, query);
        return new Integer(count);
    }
}
