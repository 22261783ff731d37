// Stand-in for the maker's runtime: archives string list elements and map keys.
package com.yandex.runtime.bindings;

public class StringHandler implements ArchivingHandler<String> {
    @Override
    public String add(String value, Archive archive) {
        return archive.add(value, false);
    }
}
