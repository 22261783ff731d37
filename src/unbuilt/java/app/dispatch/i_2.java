package app.dispatch;

import kotlinx.coroutines.CompletableJob;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class i_2 {
    public static I_2 a(l_2 serializer, v3.c_2 handler, Function0 factory, int i) {
        b_2 corruptionHandler = handler;
        // Value 2 in i selects the default: the handler is dropped even when non-null.
        if ((i & 2) != 0) {
            handler = null;
            corruptionHandler = null;
        }
        sb.v_2 emptyList = sb.v_2.b;
        fd.e_2 defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        fd.d_2 dispatcher = fd.d_2.d;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        dd.c_2 holder = CoroutineScopeKt.CoroutineScope(d8.a_2.N(dispatcher, job));
        // A null handler, passed in or dropped, falls back to a new D8.d_2.
        b_2 resolvedHandler = handler == null ? new D8.d_2() : corruptionHandler;

        List listOf = r8.e_2.I(new d_2(emptyList, null));
        return new I_2(factory, serializer, listOf, resolvedHandler, holder);
    }
}
