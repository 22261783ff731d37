package com.yandex.passport.internal.report.reporters;

import app.dispatch.TypedHolder;

import com.yandex.passport.internal.report.EventReporter;

/**
 * Adds no members beyond passing the given reporter to TypedHolder.
 */
public final class AccountReporter extends TypedHolder {
    public AccountReporter(EventReporter reporter) {
        super(reporter);
    }
}
