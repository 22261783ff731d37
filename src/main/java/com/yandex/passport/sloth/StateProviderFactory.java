/*
 * Provider whose get builds a new SlothEnvironment on every call.
 */
package com.yandex.passport.sloth;

import dagger.internal.Provider;

public final class StateProviderFactory implements Provider {

    @Override
    public final Object get() {
        return new SlothEnvironment();
    }
}
