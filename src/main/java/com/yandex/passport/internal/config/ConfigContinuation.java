/*
 * Resume state for ConfigRefresher.refreshConfig; it keeps the backend environment, the remote
 * response and one more saved object across a suspension.
 */
package com.yandex.passport.internal.config;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.data.network.RemoteConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public Environment backend;
    public int flags;
    public int label;
    public RemoteConfig response;
    public Object owner;
    public Object state;
    public final ConfigRefresher outer;

    public ConfigContinuation(ConfigRefresher configRefresher, ContinuationImpl continuation) {
        super(continuation);
        this.outer = configRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        // Here flags plays the label role and owner holds the resume value, unlike the result and
        // label fields in the other continuations.
        this.flags |= Integer.MIN_VALUE;
        return this.outer.refreshConfig(null, this);
    }
}
