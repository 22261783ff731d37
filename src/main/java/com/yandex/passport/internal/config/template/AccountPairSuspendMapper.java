/*
 * Kotlin suspend lambda that turns a network AccountPairResponse into an AccountPairTemplate,
 * mapping each present side through AccountTemplateMapper.mapAccount. create copies the captured
 * response and mapper into a fresh instance bound to a new continuation. invoke builds that
 * instance and runs invokeSuspend at once, and invokeSuspend does the mapping without ever
 * suspending.
 */
package com.yandex.passport.internal.config.template;

import com.yandex.passport.data.network.AccountPairResponse;
import com.yandex.passport.data.network.AccountResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class AccountPairSuspendMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountPairResponse accountsInput;
    public final AccountTemplateMapper mapper;

    public AccountPairSuspendMapper(
            final AccountPairResponse accountPairResponse,
            final AccountTemplateMapper accountTemplateMapper,
            final Continuation continuation) {

        // Arity 2 matches Function2: the lambda takes one argument plus its continuation.
        super(2, continuation);
        this.accountsInput = accountPairResponse;
        this.mapper = accountTemplateMapper;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new AccountPairSuspendMapper(this.accountsInput, this.mapper, continuation);
    }

    @Override
    public final Object invoke(
            final Object value,
            final Object continuation) {

        // The argument must be an AccountPairTemplate or null, or the cast throws; create then
        // ignores it, so the result depends only on the captured response.
        return ((AccountPairSuspendMapper) this.create((AccountPairTemplate) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        Object accounts = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, before any mapping happens.
        ResultKt.throwOnFailure(value);

        AccountPairResponse accountPairResponse = this.accountsInput;
        // With no captured response the lambda returns null rather than a pair of two nulls.
        if (accountPairResponse != null) {
            // null check on the mapper
            this.mapper.getClass();

            AccountTemplate accountA = null;
            AccountTemplate accountB = null;

            // Each side is mapped on its own and a missing side stays null, so a response with
            // only first set gives AccountPairTemplate(mapped, null).
            AccountResponse apiAccountA = accountPairResponse.first;
            if (apiAccountA != null) {
                accountA = AccountTemplateMapper.mapAccount(apiAccountA);
            }
            AccountResponse apiAccountB = accountPairResponse.second;
            if (apiAccountB != null) {
                accountB = AccountTemplateMapper.mapAccount(apiAccountB);
            }

            accounts = new AccountPairTemplate(accountA, accountB);
        }
        return accounts;
    }
}
