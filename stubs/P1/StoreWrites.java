package P1;

import app.dispatch.h_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Part of the preferences store stand-in ({@link d_2}): hands an edit to the file store it is made
 * over, whose update takes the caller's frame as a ContinuationImpl (a class Kotlin code can't name).
 */
final class StoreWrites {
    private StoreWrites() {
    }

    static Object update(h_2 store, Function2 transform, Continuation continuation) {
        return store.a(transform, (ContinuationImpl) continuation);
    }
}
