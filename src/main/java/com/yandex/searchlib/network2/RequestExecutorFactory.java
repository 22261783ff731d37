package com.yandex.searchlib.network2;

/** Makes the executors that send the library's requests. */
public interface RequestExecutorFactory {
    RequestExecutor create();
}
