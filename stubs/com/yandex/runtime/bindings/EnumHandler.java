// Stand-in for the maker's runtime: archives list elements of an enum by ordinal.
package com.yandex.runtime.bindings;

public class EnumHandler<T extends Enum<T>> implements ArchivingHandler<T> {
    private final Class<T> cls;

    public EnumHandler(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T add(T value, Archive archive) {
        return archive.add(value, false, cls);
    }
}
