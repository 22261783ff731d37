/*
 * Reads and writes a Set value through a file stream. a() gives the empty set as the default; b
 * and c move the write and the read onto the IO dispatcher through RouteItem and
 * ReadStreamContinuation.
 */
package com.yandex.passport.internal.storage;

import java.io.FileInputStream;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

public final class PreferencesSerializer implements app.dispatch.l_2 {
    public static final PreferencesSerializer INSTANCE = new PreferencesSerializer();

    @Override
    public final Object a() {
        // The same empty set object on every call.
        return EmptySet.INSTANCE;
    }

    @Override
    public final Object b(Object obj, app.dispatch.q_2 chooserContinuation, app.dispatch.H_2 fileWriteContinuation) {
        // A value that is not a Set throws ClassCastException here, before any write is started.
        Set set = (Set) obj;
        kotlinx.coroutines.CoroutineDispatcher coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        // Runs the write in kotlinx.coroutines.Dispatchers.getIO() and completes through fileWriteContinuation.
        Object withContext = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new RouteItem(chooserContinuation, set, null), fileWriteContinuation);
        // The result of withContext is dropped: the caller gets COROUTINE_SUSPENDED while the
        // write is pending, otherwise Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    @Override
    public final Object c(FileInputStream fileInputStream, app.dispatch.D_2 fileReadContinuation) {
        kotlinx.coroutines.CoroutineDispatcher coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        // Returns what withContext returns: the read value or, if it suspended,
        // COROUTINE_SUSPENDED.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ReadStreamContinuation(fileInputStream, null), fileReadContinuation);
    }
}
