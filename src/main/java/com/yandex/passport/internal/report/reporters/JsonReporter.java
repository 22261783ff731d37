package com.yandex.passport.internal.report.reporters;

import app.dispatch.TypedHolder;

import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.KeyValueParam;
import com.yandex.passport.internal.report.ReportEventBase;

/**
 * The account badges' reporter: passes the given reporter to TypedHolder.
 */
public final class JsonReporter extends TypedHolder {
    public JsonReporter(EventReporter reporter) {
        super(reporter);
    }

    private static final ReportEventBase ACCOUNT_SELECTED = new ReportEventBase(null, "badges.account_selected");

    /** For the bouncer's SelectAccountMiddleware: a picked account that shows a badge. */
    public void onAccountSelected(PassportAccount account) {
        reportVarargEvent(ACCOUNT_SELECTED, new KeyValueParam(account.getUid()));
    }
}
