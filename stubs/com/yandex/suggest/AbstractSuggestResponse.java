package com.yandex.suggest;

/** Stand-in for the suggest SDK's base of a parsed suggest response (the SDK is not here); it holds nothing. */
public abstract class AbstractSuggestResponse implements com.yandex.searchlib.network2.Response {
}
