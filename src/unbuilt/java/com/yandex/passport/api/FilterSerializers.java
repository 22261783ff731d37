package com.yandex.passport.api;

public final class FilterSerializers {

    /**
     * Returns the same shared serializer instance on every call.
     */
    public final jd.a_2 serializer() {
        return FilterSerializerObject.instance;
    }
}
