/*
 * Holds the variables of ReporterCoordinator.reportAccounts across suspensions, including an
 * account list, an iterator over it and the current record, so a resumed call can continue through
 * the accounts.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.AccountsRepository;
import com.yandex.passport.internal.PassportAccount;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of ReporterCoordinator.reportAccounts. */
public final class ReporterCoordinatorContinuation extends ContinuationImpl {
    public PassportAccount config;
    public AccountRecord entry;
    public AccountsRepository currentAccountSource;
    /**
     * Kept here instead of in a local so the position in the list survives each suspension between
     * accounts.
     */
    public Iterator iterator;
    public List items;
    public final ReporterCoordinator coordinator;
    public Object result;
    public int label;

    public ReporterCoordinatorContinuation(ReporterCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the step in the low bits, then re-enters reportAccounts
        // with this object as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.reportAccounts(this);
    }
}
