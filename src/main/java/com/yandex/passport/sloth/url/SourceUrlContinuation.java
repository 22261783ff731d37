/*
 * Holds an account, environment, value, login data, text and index, plus the result and label, for
 * a suspended sourceUrl call. invokeSuspend stores the result, sets only the sign bit of label and
 * calls sourceUrl again with null and this object, returning its result.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.sloth.data.AccountForProfile;
import com.yandex.passport.sloth.data.SlothLoginData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceUrlContinuation extends ContinuationImpl {
    public AccountForProfile account;
    public Environment environment;
    public Object value;
    public SlothLoginData loginData;
    public String text;
    public int index;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public SourceUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.sourceUrl(null, this);
    }
}
