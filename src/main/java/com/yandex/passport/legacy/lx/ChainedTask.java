/*
 * Runs an inner task, then a follow-up step chosen by kind, checking for cancellation after each
 * step so that a cancel between steps ends the chain with a Failure. The inner task and proc are
 * cast according to kind. A pairing that does not match throws ClassCastException when compute
 * runs.
 */
package com.yandex.passport.legacy.lx;

import com.yandex.passport.internal.network.requester.ImagePaintListener;

import app.dispatch7.DispatchAdapter;

public final class ChainedTask extends AsyncTask {

    public final int kind;
    public final Object proc;

    public final AsyncTask inner;

    public ChainedTask(final AsyncTask inner, final AsyncTask parent, final Object proc, final int kind) {
        super(parent);

        this.kind = kind;
        this.inner = inner;
        this.proc = proc;
    }

    @Override
    public final Object compute() throws Exception {
        // 0: run a callable, then the task built from its value;
        // 1: run a chained task, then hand its value to a listener;
        // otherwise: run a callable, then transform its value.
        switch (kind) {
            case 0: {
                Object value = ((CallableTask) inner).callable.call();
                // Cancellation is only checked between steps; a callable or listener that is
                // already running is not interrupted.
                checkCanceled();

                final AsyncTask next = (AsyncTask) ((ImagePaintListener) proc).transform(value);

                checkCanceled();
                // The task built from the value runs inline on the current thread; it is not
                // submitted again.
                return next.compute();
            }

            case 1: {
                Object value = ((ChainedTask) inner).compute();
                checkCanceled();

                ((ImagePaintListener) proc).onResult(value);

                checkCanceled();

                return value;
            }

            default: {
                Object value = ((CallableTask) inner).callable.call();
                checkCanceled();

                Object transformed = ((DispatchAdapter) proc).transform(value);

                checkCanceled();
                return transformed;
            }
        }
    }

}
