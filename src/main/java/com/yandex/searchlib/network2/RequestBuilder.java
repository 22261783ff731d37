package com.yandex.searchlib.network2;

/**
 * Helper interface to build request.
 */
public interface RequestBuilder<R extends Response> {

}
