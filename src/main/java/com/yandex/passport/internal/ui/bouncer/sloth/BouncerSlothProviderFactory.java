package com.yandex.passport.internal.ui.bouncer.sloth;

import dagger.internal.Provider;

/**
 * The bouncer's web sign-in graph's provision (an R8-named Dagger factory): get() hands on what the
 * graph binds to it, read from its source on every call and never null, as a {@code @Provides}
 * method's factory does. Its readers cast the result: the view-based screen's WebViewProvider
 * ({@code push/ProviderFactory} kind 2) and the bouncer renderer's SlothSlab.
 */
public final class BouncerSlothProviderFactory implements Provider {
    public final Provider source;

    public BouncerSlothProviderFactory(Provider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Object value = this.source.get();
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
