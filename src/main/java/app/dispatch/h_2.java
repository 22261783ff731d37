/*
 * Contract exposing a data Flow and a method a that takes a two-argument function and a
 * continuation.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface h_2 {
    public kotlinx.coroutines.flow.Flow getData();
    public Object a(Function2 function, ContinuationImpl continuation);
}
