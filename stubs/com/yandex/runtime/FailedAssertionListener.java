// Stand-in for the maker's runtime: told of an assertion that failed in native code.
package com.yandex.runtime;

public interface FailedAssertionListener {
    void onFailedAssertion(String file, int line, String condition, String message);
}
