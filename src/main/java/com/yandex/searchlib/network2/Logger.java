package com.yandex.searchlib.network2;

/** Where the network layer writes its log. */
public interface Logger {
    boolean isEnabled();

    void println(String message);

    void error(String message, Exception e);

    void debug(String message);
}
