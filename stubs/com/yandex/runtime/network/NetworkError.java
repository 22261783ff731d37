// Stand-in for the maker's runtime: a request failed for want of a network.
package com.yandex.runtime.network;

public interface NetworkError extends com.yandex.runtime.Error {
}
