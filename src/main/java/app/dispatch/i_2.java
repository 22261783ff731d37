/*
 * Builds an I_2 from a serializer, an optional handler and a factory. The factory and serializer
 * pass through unchanged. The coroutine scope, the initial list and the handler fallback are
 * created here.
 */
package app.dispatch;

import kotlinx.coroutines.CompletableJob;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class i_2 {
    public static I_2 a(l_2 serializer, v3.c_2 handler, Function0 factory, int i) {
        b_2 corruptionHandler = handler;
        // Bit 2 of i marks the handler argument as omitted. For example, with i = 2 any handler
        // passed in is discarded and the D8.d_2 default is used; with i = 0 and a null handler the
        // same default applies.
        if ((i & 2) != 0) {
            handler = null;
            corruptionHandler = null;
        }
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // The scope runs on the IO dispatcher under a SupervisorJob, so one failing child
        // coroutine does not cancel the others.
        kotlinx.coroutines.CoroutineScope holder = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        b_2 resolvedHandler = handler == null ? new D8.d_2() : corruptionHandler;

        // The list given to I_2 holds a single d_2 built from an empty list and null.
        List listOf = kotlin.collections.CollectionsKt.listOf(new d_2(emptyList, null));
        return new I_2(factory, serializer, listOf, resolvedHandler, holder);
    }
}
