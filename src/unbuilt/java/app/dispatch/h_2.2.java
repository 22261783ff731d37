package app.dispatch;

import xb.ContinuationImpl;

public interface h_2 {
    public bd.g_2 getData();
    /**
     * Takes a continuation as well, so callers must run inside a coroutine.
     */
    public Object a(Fb.Function2 function, ContinuationImpl continuation);
}
