package com.yandex.searchlib.network2;

/** Stand-in for the suggest SDK's network layer (not here): a parsed HTTP response. */
public interface Response {
}
