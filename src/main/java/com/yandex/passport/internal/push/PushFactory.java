/*
 * Provider that returns a new PushPayloadStorage on every get call and caches nothing.
 */
package com.yandex.passport.internal.push;

import dagger.internal.Provider;

public final class PushFactory implements Provider {
    @Override
    public final Object get() {
        return new PushPayloadStorage();
    }
}
