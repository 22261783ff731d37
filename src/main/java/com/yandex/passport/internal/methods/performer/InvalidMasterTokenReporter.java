/*
 * Handles a report that an account's master token is invalid. It looks up the method's uid in the
 * current account snapshot and does nothing if no account matches. Otherwise it reports a CORRUPT
 * token event and maps the account to a record. When the master token checker reports an
 * invalid_master_token error, it announces an account change with empty analytics params. invoke
 * always returns Unit.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.methods.InvalidMasterTokenMethod;
import com.yandex.passport.internal.report.reporters.TokenAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util2.Helpers;
import kotlin.Unit;

public final class InvalidMasterTokenReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvalidMasterTokenMethod method;
    public final UpdateAccountsPerformer performer;

    public InvalidMasterTokenReporter(final InvalidMasterTokenMethod method, final UpdateAccountsPerformer performer, final Continuation continuation) {
        super(2, continuation);
        this.method = method;
        this.performer = performer;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new InvalidMasterTokenReporter(this.method, this.performer, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // A fresh copy bound to the given continuation runs the body once, and its result is
        // discarded.
        final InvalidMasterTokenReporter invalidMasterTokenReporter = (InvalidMasterTokenReporter) this.create((CoroutineScope) p1, (Continuation) p2);
        final Unit instance = Unit.INSTANCE;
        invalidMasterTokenReporter.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any lookup.
        ResultKt.throwOnFailure(o);
        final Uid uid = Helpers.uidToCore((PassportUid) this.method.request.value);
        final PassportAccount accountByUid = this.performer.accountsRetriever.getSnapshot().getAccountByUid(uid);
        // An unknown uid is not an error here; the call finishes with Unit and reports nothing.
        if (accountByUid != null) {
            final AccountsUpdater accountsUpdater = this.performer.accountsUpdater;
            final TokenAction invalidToken = TokenAction.CORRUPT;
            // The event is reported before the check, so it is sent even when no change is
            // announced.
            accountsUpdater.eventReporter.report(invalidToken, accountByUid.getUid(), null);
            final AccountRecord account = accountsUpdater.accountRecordMapper.toAccountRecord(accountByUid);
            // Only a true answer for the invalid_master_token error leads to the announcement; a
            // false one ends the call quietly.
            if (accountsUpdater.masterTokenChecker.hasError(account, "invalid_master_token")) {
                final AnalyticsFromValueParams empty = AnalyticsFromValueParams.EMPTY;
                AccountsChangesAnnouncer.announce(accountsUpdater.announcer, empty);
            }
        }
        return Unit.INSTANCE;
    }
}
