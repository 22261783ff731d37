package com.yandex.passport.internal.startup;

import commands.CommandEntry;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Singleton holder for the process-wide coroutine scope used to initialize the host process.
 */
public final class HostProcessStartup {
    public static final HostProcessStartup INSTANCE = new HostProcessStartup();
    public static final CommandEntry initializerHandler = new CommandEntry(CoroutineExceptionHandler.Key, 3);
    public static final dd.c_2 scope;
    public static boolean initialized;

    static {
        fd.e_2 coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        Zc.d_2 errorHandler = dd.m_2.a.g;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Throws NullPointerException here if the error handler is null, before the scope is
        // built.
        errorHandler.getClass();
        // Scope used for host-process initialization.
        scope = CoroutineScopeKt.CoroutineScope(d8.a_2.N(errorHandler, job).h(new CoroutineName("HostProcessInitializer")).h(initializerHandler));
    }
}
