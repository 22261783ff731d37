/*
 * Makes three static factories once, when the class loads. Each createBuilder call assembles a new
 * V9.g_2 whose three providers are DoubleCheck-wrapped, so each provider yields one cached
 * instance per builder.
 */
package com.yandex.passport.internal.provider.communication;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public abstract class CommunicationModule {

    public static final Jf.c_2 firstFactory;
    public static final Jf.c_2 secondFactory;
    public static final Jf.c_2 thirdFactory;

    public static V9.g_2 cachedBuilder = null;

    static {
        firstFactory = new Jf.c_2(9);
        secondFactory = new Jf.c_2(10);
        thirdFactory = new Jf.c_2(11);
    }

    /**
     * Returns a fresh builder on every call. Its cached instances are not shared between builders.
     */
    public static V9.g_2 createBuilder() {
        V9.g_2 builder = new V9.g_2();
        Provider firstFactory = DoubleCheck.provider(CommunicationModule.firstFactory);
        builder.b = firstFactory;
        Provider secondFactory = DoubleCheck.provider(new com.yandex.passport.internal.badges.CoreProviderFactory(firstFactory, 26));
        builder.c = secondFactory;
        // builder.b is the same wrapped provider handed to the factory above, so c and d both
        // build on one cached instance.
        Provider reference = DoubleCheck.provider(new com.yandex.passport.internal.badges.CoreProviderFactory((Provider) builder.b, 27));
        builder.d = reference;
        return builder;
    }
}
