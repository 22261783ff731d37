// Stand-in for the maker's runtime: archives list elements of a Serializable (or enum) class.
package com.yandex.runtime.bindings;

public class ClassHandler<T> implements ArchivingHandler<T> {
    private final Class<T> cls;

    public ClassHandler(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T add(T value, Archive archive) {
        return archive.add(value, false, cls);
    }
}
