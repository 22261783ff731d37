// Stand-in for the maker's runtime: the signed-in account that the SDKs act for.
package com.yandex.runtime.auth;

public interface Account {
}
