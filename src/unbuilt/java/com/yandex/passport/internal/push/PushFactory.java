package com.yandex.passport.internal.push;

public final class PushFactory implements Ga.f_2 {
    @Override
    public final Object get() {
        return new PushPayloadStorage();
    }
}
