/*
 * Callback contract with separate success and error notifications for a response type.
 */
package com.yandex.searchlib.network2;

public interface ResponseListener<R extends Response> {
    void onSuccess();
    void onError();
}
