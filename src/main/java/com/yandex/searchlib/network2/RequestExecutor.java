package com.yandex.searchlib.network2;

import java.util.concurrent.Executor;

import ru.yandex.searchlib.network.Request;

/** Sends a request on the given executor; the answer, if any, is dropped. */
public interface RequestExecutor {
    void execute(Request request, Executor executor);
}
