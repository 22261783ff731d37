package com.yandex.passport.internal.usecase;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import values.ResultValues;

/**
 * Looks up an account by uid and returns the account's uid as a Long inside Result. It never
 * suspends.
 */
public final class AccountTimestampLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Uid uid;
    public final GetAccountByUidUseCase useCase;

    public AccountTimestampLambda(GetAccountByUidUseCase getAccountByUidUseCase, Uid uid, Continuation continuation) {
        super(2, continuation);
        this.useCase = getAccountByUidUseCase;
        this.uid = uid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountTimestampLambda(this.useCase, this.uid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws. The scope is not used
        // after that.
        return ((AccountTimestampLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda was started with a failed result, that failure is rethrown before the
        // lookup.
        ResultKt.throwOnFailure(obj);
        PassportAccount account = this.useCase.accountsRetriever.retrieve().findByUidObject(this.uid);
        // A missing account becomes a failed Result carrying AccountNotFoundException. Nothing is
        // thrown in that case.
        if (account != null) {
            obj = ResultValues.success(new Long(account.getUid()));
        } else {
            obj = ResultKt.createFailure(new AccountNotFoundException(this.uid));
        }
        return new Result(obj);
    }
}
