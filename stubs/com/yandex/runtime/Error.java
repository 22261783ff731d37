// Stand-in for the maker's runtime: an error that a native request reports.
package com.yandex.runtime;

public interface Error {
    boolean isValid();
}
