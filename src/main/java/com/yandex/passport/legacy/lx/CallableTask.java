/*
 * Adapts a Callable to AsyncTask with no parent, so compute just calls it and cancelling stops at
 * this task.
 */
package com.yandex.passport.legacy.lx;

import java.util.concurrent.Callable;

public final class CallableTask extends AsyncTask {

    public final Callable callable;

    public CallableTask(final Callable callable) {
        super(null);
        this.callable = callable;
    }

    @Override
    public final Object compute() throws Exception {
        return callable.call();
    }

}
