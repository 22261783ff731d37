/*
 * Keeps the suspended state of BouncerStateMiddleware.loadState, which gets this object back on
 * resume. The fields hold its values across suspensions: an account filter, account lists and a
 * map, the current and next account, loaded accounts, login properties, and an iterator with size
 * and index so a pass over accounts can go on where it stopped.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.usecase.ui.LoadedAccounts;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BouncerLoopContinuation extends ContinuationImpl {

    public final BouncerStateMiddleware owner;
    public AccountFilter entity;
    public PassportAccount account;
    public List accounts;
    public List accountList;
    public Iterator iterator;
    public Map accountMap;
    public PassportAccount currentAccount;
    public LoadedAccounts useCase;
    public LoginProperties properties;
    public PassportAccount nextAccount;
    public Object result;
    public int label;
    public int size;
    public int index;

    public BouncerLoopContinuation(BouncerStateMiddleware bouncerStateMiddleware, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bouncerStateMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // loadState is re-entered with a null argument; the sign bit of label tells it this is a
        // resume.
        this.label |= Integer.MIN_VALUE;
        return BouncerStateMiddleware.loadState(this.owner, null, this);
    }
}
