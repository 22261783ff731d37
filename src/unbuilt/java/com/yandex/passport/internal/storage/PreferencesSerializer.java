package com.yandex.passport.internal.storage;

import java.io.FileInputStream;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

public final class PreferencesSerializer implements M1.l_2 {
    public static final PreferencesSerializer INSTANCE = new PreferencesSerializer();

    @Override
    public final Object a() {
        // EmptySet is a singleton, so each call returns the same empty set without allocating.
        return EmptySet.INSTANCE;
    }

    @Override
    public final Object b(Object obj, M1.q_2 chooserContinuation, M1.H_2 fileWriteContinuation) {
        Set set = (Set) obj;
        fd.e_2 coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        // Runs the write in fd.d_2.d and completes through fileWriteContinuation.
        Object withContext = BuildersKt.withContext(fd.d_2.d, new RouteItem(chooserContinuation, set, null), fileWriteContinuation);
        // COROUTINE_SUSPENDED is passed on so the caller suspends; any other result means the
        // write finished.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    @Override
    public final Object c(FileInputStream fileInputStream, M1.D_2 fileReadContinuation) {
        fd.e_2 coroutineContext = kotlinx.coroutines.Dispatchers.getDefault();
        // Unlike b, the result is returned as is, including COROUTINE_SUSPENDED.
        return BuildersKt.withContext(fd.d_2.d, new ReadStreamContinuation(fileInputStream, null), fileReadContinuation);
    }
}
