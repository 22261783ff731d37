/*
 * Writes a string set to an output stream as a coroutine body, in the layout
 * ReadStreamContinuation reads: the size, each element with writeUTF in iteration order, then a
 * flush. An IOException is rethrown unchanged through ReadStreamContinuation.rethrow, while the
 * read side wraps its failures.
 */
package com.yandex.passport.internal.storage;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the string set to the store's file, its size, then each string (PreferencesSerializer.b
 * runs it on the IO dispatcher).
 */
public final class RouteItem extends SuspendLambda implements Function2<Object, Object, Object> {
    private final OutputStream output;
    private final Set set;

    public RouteItem(OutputStream output, Set set, Continuation continuation) {
        super(2, continuation);
        this.output = output;
        this.set = set;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RouteItem) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new RouteItem(output, set, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            DataOutputStream data = new DataOutputStream(output);
            // The count comes first so the reader knows how many strings follow: {"a","b"} writes
            // 2, then the two strings.
            data.writeInt(set.size());
            for (Object item : set) {
                // A non-String element fails the cast, and a string over 65535 encoded bytes makes
                // writeUTF throw.
                data.writeUTF((String) item);
            }
            // The stream is flushed but left open for the caller.
            data.flush();
        } catch (IOException e) {
            throw ReadStreamContinuation.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }
}
