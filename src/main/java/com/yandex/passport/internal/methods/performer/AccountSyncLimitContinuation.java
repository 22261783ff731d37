/*
 * Runs the body of an account sync request under a limit per account. It reads the stored sync
 * timestamps for the uid and keeps those inside the limit window, refusing the request when ten or
 * more remain. Otherwise it records the current time and asks the account updater to refresh the
 * account. The method supplies the uid, and the performer's profile helper supplies storage,
 * reporter, retriever and updater.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.ApiFailureException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.AccountSyncLimitMethod;
import com.yandex.passport.internal.report.LimitExceededEvent;
import com.yandex.passport.internal.report.PushExtraParam;
import com.yandex.passport.internal.storage.PreferenceStorage;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.util2.Helpers;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AccountSyncLimitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountSyncLimitMethod method;
    public final PersonProfilePerformer performer;

    public AccountSyncLimitContinuation(final AccountSyncLimitMethod method, final PersonProfilePerformer performer, final Continuation continuation) {
        super(2, continuation);
        this.method = method;
        this.performer = performer;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new AccountSyncLimitContinuation(this.method, this.performer, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // A fresh copy bound to the given continuation runs the body once.
        final AccountSyncLimitContinuation accountSyncLimitContinuation = (AccountSyncLimitContinuation) this.create((CoroutineScope) p1, (Continuation) p2);
        final Unit instance = Unit.INSTANCE;
        // The body's return value is dropped, so invoke always answers Unit.
        accountSyncLimitContinuation.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result passed in is rethrown before any timestamp is read or written.
            ResultKt.throwOnFailure(o);
            final Uid uid = Helpers.uidToCore((PassportUid) this.method.request.value);
            final PersonProfileHelper helper = this.performer.personProfileHelper;
            final long currentTimeMillis = System.currentTimeMillis();
            final PreferenceStorage preferenceStorage = helper.preferenceStorage;
            final PreferenceStorage.AccountPreferences uidStorage = preferenceStorage.accountPreferences(uid);
            final Iterable timestamps = (Iterable) uidStorage.getSyncTimestamps();
            // Keep only the sync attempts that fall inside the limit window
            final ArrayList recent = new ArrayList<>();
            for (final Object timestamp : timestamps) {
                // Age is now minus the stored time, so an entry exactly one window old is dropped;
                // toMillis from MILLISECONDS returns its argument unchanged, so the window
                // constant is read as milliseconds.
                if (currentTimeMillis - ((Number) timestamp).longValue()
                        < TimeUnit.MILLISECONDS.toMillis(PersonProfileHelper.SYNC_LIMIT_WINDOW)) {
                    recent.add(timestamp);
                }
            }
            // With ten recent attempts the call is reported and rejected, and the new attempt is
            // not recorded. With nine, the tenth is stored and the update goes ahead.
            if (recent.size() >= 10) {
                helper.eventReporter.report(LimitExceededEvent.instance, new PushExtraParam(uid));
                throw new ApiFailureException("Account sync limit exceeded. Please try later.");
            }
            // Entries outside the window are discarded when the list is written back, so the
            // stored list never exceeds ten entries.
            final List updated = CollectionsKt.plus(recent, currentTimeMillis);
            final PreferenceStorage.AccountPreferences updatedStorage = preferenceStorage.accountPreferences(uid);
            // The timestamp is saved before the account lookup, so an attempt counts toward the
            // limit even when the account is then not found.
            updatedStorage.setSyncTimestamps(updated);
            final PassportAccount accountByUid = helper.accountsRetriever.getSnapshot().getAccountByUid(uid);
            if (accountByUid == null) {
                throw new AccountNotFoundException(uid);
            }
            helper.accountsUpdater.updateAccount(accountByUid.getAccount(), true);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the method unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
