package com.yandex.passport.data.network;

import java.util.List;
import java.util.Map;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ApiErrorBody {
    public static final ErrorBodySerializerHolder Companion;
    public static final Lazy[] childSerializers;

    public final String code;
    public final ErrorDetail primary;
    public final ErrorDetail secondary;
    public final List entries;
    public final Map extras;

    static {
        Companion = new ErrorBodySerializerHolder();
        // Slots follow field order. Only entries and extras get serializers, built through
        // LazyKt.lazy in PUBLICATION mode.
        childSerializers = (new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TagsSerializerFactory(10)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TagsSerializerFactory(11))});
    }

    public ApiErrorBody(final int seenFields, final String code, final ErrorDetail primary, final ErrorDetail secondary, final List entries, final Map extras) {
        // bit 4 (extras) is required
        if (0x10 != (seenFields & 0x10)) {
            nd.b0_2.j(seenFields, 16, ApiErrorBodySerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns. throw null then raises NullPointerException, so
            // no instance is built without extras.
            throw null;
        }
        // An absent bit nulls the field even if an argument was passed. For example, 0x13 keeps
        // code, primary and extras.
        if ((seenFields & 0x1) == 0x0) {
            this.code = null;
        }
        else {
            this.code = code;
        }
        if ((seenFields & 0x2) == 0x0) {
            this.primary = null;
        }
        else {
            this.primary = primary;
        }
        if ((seenFields & 0x4) == 0x0) {
            this.secondary = null;
        }
        else {
            this.secondary = secondary;
        }
        if ((seenFields & 0x8) == 0x0) {
            this.entries = null;
        }
        else {
            this.entries = entries;
        }
        this.extras = extras;
    }
}
