/*
 * Observes one source of a zip of singles. It stores its success value in the coordinator's array
 * at its own index and reports errors together with that index. The observer whose decrement
 * brings the coordinator's counter to zero applies the zipper to all values and delivers the
 * result, or the error, downstream.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;
import disposables.Disposable;
import rxinternal.DisposableHelper;
import rxfunctions.Functions;
import common.ViewUtils;

/**
 * The atomic reference holds this source's Disposable, set at most once through setOnce.
 */
public final class ZipSingleObserver extends AtomicReference implements SingleObserver {
    private static final long serialVersionUID = 3323743579927613702L;
    public final ZipCoordinator parent;
    public final int index;

    public ZipSingleObserver(ZipCoordinator parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onError(Throwable error) {
        parent.innerError(error, index);
    }

    @Override
    public final void onSuccess(Object value) {
        ZipCoordinator coordinator = parent;
        SingleObserver downstream = coordinator.downstream;
        int i = index;
        Object[] values = coordinator.values;
        values[i] = value;
        // Only the last arrival sees zero. With a counter of 2, the first success leaves 1 and
        // stops there; the second reaches 0 and zips.
        if (coordinator.decrementAndGet() == 0) {
            Object result;
            try {
                result = coordinator.zipper.apply(values);
                // A null result or an exception from the zipper is reported and sent downstream as
                // an error instead of a success.
                Functions.requireNonNull(result, "The zipper returned a null value");
            } catch (Throwable ex) {
                ViewUtils.reportError(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(result);
        }
    }
}
