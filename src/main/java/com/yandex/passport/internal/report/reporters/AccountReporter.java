package com.yandex.passport.internal.report.reporters;

import app.dispatch.TypedHolder;

import com.yandex.passport.internal.core.accounts.AccountRemovalReport;
import com.yandex.passport.internal.report.ErrorParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.UidParam;

/**
 * Passes the given reporter to TypedHolder; reports an account whose removal failed.
 */
public final class AccountReporter extends TypedHolder {
    public AccountReporter(EventReporter reporter) {
        super(reporter);
    }

    /** A re-created account's old system account that the AccountManager failed to remove (`core/accounts/AccountRecreator`). */
    public void reportRemovalFailure(long uid, Exception exception) {
        reportVarargEvent(AccountRemovalReport.FAILED, new UidParam(uid), new ErrorParam(exception));
    }
}
