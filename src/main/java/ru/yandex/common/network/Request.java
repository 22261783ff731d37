package ru.yandex.common.network;

/** A request to one of the older library's servers: the URL it is sent to, and the names its response's parser is found by. */
public interface Request {
    String buildUrl();

    String getRequestName();

    String getProviderName();

    String getBaseUrl();

    /** A request type's name: its class's simple name. */
    static String nameFor(Class<? extends Request> type) {
        return type.getSimpleName();
    }
}
