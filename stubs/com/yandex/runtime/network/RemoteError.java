// Stand-in for the maker's runtime: a request that the server refused.
package com.yandex.runtime.network;

public interface RemoteError extends com.yandex.runtime.Error {
}
