package com.yandex.searchlib.network2;

import java.util.concurrent.Executor;

import ru.yandex.searchlib.network.Request;

/** Sends a request on the given executor; the answer (of type R), if any, is dropped. */
public interface RequestExecutor<R> {
    void execute(Request request, Executor executor);

    /** Sends a request of the suggest SDK's kind (a plain call whose answer is dropped). */
    void execute(com.yandex.searchlib.network2.Request<?> request, Executor executor);
}
