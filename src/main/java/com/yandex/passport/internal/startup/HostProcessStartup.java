/*
 * Builds one process-wide coroutine scope when the class loads: the Default dispatcher, a
 * SupervisorJob, the name "HostProcessInitializer" and initializerHandler are combined into a
 * single context.
 */
package com.yandex.passport.internal.startup;

import commands.CommandEntry;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

public final class HostProcessStartup {
    public static final HostProcessStartup INSTANCE = new HostProcessStartup();
    /**
     * Created with CoroutineExceptionHandler.Key, so the scope's context holds it under that key.
     */
    public static final CommandEntry initializerHandler = new CommandEntry(CoroutineExceptionHandler.Key, 3);
    public static final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Public mutable flag; nothing in this class sets or reads it.
     */
    public static boolean initialized;

    static {
        kotlinx.coroutines.CoroutineDispatcher coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        kotlin.coroutines.CoroutineContext errorHandler = coroutineContext;
        // Has no parent job, so this scope is never cancelled through another job, and a failing
        // child does not cancel its siblings.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Throws NullPointerException here if the dispatcher is null, before any context is built.
        errorHandler.getClass();
        // Scope used for host-process initialization.
        scope = CoroutineScopeKt.CoroutineScope(errorHandler.plus(job).plus(new CoroutineName("HostProcessInitializer")).plus(initializerHandler));
    }
}
