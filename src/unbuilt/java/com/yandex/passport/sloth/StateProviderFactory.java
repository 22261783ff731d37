package com.yandex.passport.sloth;

import di.InstanceProvider;

public final class StateProviderFactory implements InstanceProvider {

    @Override
    public final Object get() {
        // Returns a new SlothEnvironment on every call. Nothing is cached.
        return new SlothEnvironment();
    }
}
