/*
 * Stores the suspended state of configUrl, including an action, a value, a uid, a pending object
 * and the two counters index and count. Resuming records the result, sets the sign bit of label
 * and calls configUrl again with this object.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.sloth.data.SwitchMasterMemberAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigUrlContinuation extends ContinuationImpl {
    public SwitchMasterMemberAction action;
    public String value;
    public Uid uid;
    public Object pending;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public ConfigUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.configUrl(null, this);
    }
}
