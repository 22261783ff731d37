/*
 * Runs the get-account-by-uid lookup. It rebuilds a core Uid from the method's PassportUid and
 * searches the current accounts through the performer's retriever. It returns the account wrapped
 * as a success value, or throws AccountNotFoundException when no account matches. Unlike the
 * sibling bodies, invoke returns the body's result instead of Unit.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.methods.GetAccountByUidMethod;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.AccountItemViews;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util2.CommonUtils;
import kotlin.Unit;

public final class GetAccountByUidContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetAccountByUidMethod method;
    public final GetAccountByUidPerformer performer;

    public GetAccountByUidContinuation(final GetAccountByUidMethod method, final GetAccountByUidPerformer performer, final Continuation continuation) {
        super(2, continuation);
        this.method = method;
        this.performer = performer;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new GetAccountByUidContinuation(this.method, this.performer, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Creates a fresh copy bound to the given continuation and returns whatever its body
        // produces.
        return ((GetAccountByUidContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result passed in is rethrown before the lookup.
            ResultKt.throwOnFailure(o);
            final PassportAccount accountByUid;
            // The environment is converted to its core form and the numeric value copied; both are
            // read from the same argument.
            final Uid uid = new Uid(CommonUtils.toCoreEnvironment(((PassportUid) this.method.request.getValue()).getEnvironment()), ((PassportUid) this.method.request.getValue()).getValue());
            accountByUid = this.performer.accountsRetriever.getAccount().findByUidObject(uid);
            // A missing account is thrown, not returned as a failed result.
            if (accountByUid == null) {
                throw new AccountNotFoundException(uid);
            }
            return AccountItemViews.wrapSuccess((Object) accountByUid);
        } catch (Throwable thrown) {
            // Checked exceptions escape undeclared through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased, so the same throwable object is thrown.
        throw (T) thrown;
    }
}
