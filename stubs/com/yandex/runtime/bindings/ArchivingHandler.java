// Stand-in for the maker's runtime: reads or writes one element of a list or map in an Archive.
package com.yandex.runtime.bindings;

public interface ArchivingHandler<T> {
    T add(T value, Archive archive);
}
