// Stand-in for the maker's runtime: a binding struct that reads and writes itself through an Archive.
package com.yandex.runtime.bindings;

public interface Serializable {
    void serialize(Archive archive);
}
