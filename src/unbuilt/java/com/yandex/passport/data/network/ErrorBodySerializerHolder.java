package com.yandex.passport.data.network;

public final class ErrorBodySerializerHolder {
    /**
     * Serves as ApiErrorBody.Companion and hands back the ApiErrorBodySerializer instance.
     */
    public final jd.a_2 serializer() {
        return ApiErrorBodySerializer.INSTANCE;
    }
}
