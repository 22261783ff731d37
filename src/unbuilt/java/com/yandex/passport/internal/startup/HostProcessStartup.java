package com.yandex.passport.internal.startup;

import commands.CommandEntry;

import kotlinx.coroutines.CoroutineName;

/**
 * Singleton holder for the process-wide coroutine scope used to initialize the host process.
 */
public final class HostProcessStartup {
    public static final HostProcessStartup INSTANCE = new HostProcessStartup();
    public static final CommandEntry initializerHandler = new CommandEntry(Yc.w_2.b, 3);
    public static final dd.c_2 scope;
    public static boolean initialized;

    static {
        fd.e_2 coroutineContext = Yc.K_2.a;
        Zc.d_2 errorHandler = dd.m_2.a.g;
        Yc.z0_2 job = Yc.B_2.f();
        // Throws NullPointerException here if the error handler is null, before the scope is
        // built.
        errorHandler.getClass();
        // Scope used for host-process initialization.
        scope = Yc.B_2.c(d8.a_2.N(errorHandler, job).h(new CoroutineName("HostProcessInitializer")).h(initializerHandler));
    }
}
