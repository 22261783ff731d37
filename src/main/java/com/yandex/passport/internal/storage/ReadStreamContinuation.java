/*
 * Reads a string set back from a file stream as a coroutine body: a big-endian int count, then
 * that many strings in modified UTF-8, the layout RouteItem writes. invoke builds a fresh instance
 * on the same stream through create and runs invokeSuspend, which reads everything in one go
 * without suspending.
 */
package com.yandex.passport.internal.storage;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import app.dispatch.a_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reads the string set that {@link RouteItem} wrote (PreferencesSerializer.c runs it on the IO
 * dispatcher); a file it can't read is a corruption (a_2).
 */
public final class ReadStreamContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final FileInputStream input;

    public ReadStreamContinuation(FileInputStream input, Continuation continuation) {
        super(2, continuation);
        this.input = input;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadStreamContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ReadStreamContinuation(input, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            DataInputStream data = new DataInputStream(input);
            // A zero or negative count skips the loop and gives an empty set.
            int size = data.readInt();
            // Insertion order follows the file, and a repeated string collapses into one entry.
            Set<String> set = new LinkedHashSet<>();
            for (int i = 0; i < size; i++) {
                // A stream that ends before the count is reached makes readUTF throw EOFException,
                // which the catch below wraps.
                set.add(data.readUTF());
            }
            return set;
        } catch (IOException e) {
            // rethrow always throws itself, so this outer throw exists only to satisfy the
            // compiler.
            throw ReadStreamContinuation.<RuntimeException>rethrow(new a_2("Unable to read the string set.", e));
        }
    }

    /** Throws the store's checked failure as it is, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable failure) throws T {
        // The cast to T is erased, so a checked exception escapes without being declared.
        throw (T) failure;
    }
}
