/*
 * Wraps a native localized string and flattens it into a Parcel as tagged text. A derived value is
 * built lazily from this wrapper on first use.
 */
package ru.yandex.metro.common.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.LocalizedStringMap;

import java.util.Map;

import lazies.IndexedInitializer;

import models.IndexedCreator;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedString implements Parcelable {

    public static final Creator<LocalizedString> CREATOR = new IndexedCreator(7);
    public final com.yandex.metrokit.LocalizedString nativeValue;
    /**
     * Kotlin lazy runs its initializer at most once, on the first getValue call, and then returns
     * the cached result.
     */
    public final Lazy lazyValue;

    public LocalizedString(com.yandex.metrokit.LocalizedString nativeHandle) {
        Intrinsics.checkNotNullParameter(nativeHandle, "nativeHandle");
        this.nativeValue = nativeHandle;
        this.lazyValue = LazyKt.lazy(new IndexedInitializer(10, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        com.yandex.metrokit.LocalizedString source = this.nativeValue;
        Intrinsics.checkNotNullParameter(source, "<this>");
        String nonlocalizedValue = source.getNonlocalizedValue();
        LocalizedStringMap localizedStringMap = source.getMap();
        // Written as a tagged form: either a single value or a default plus per-key values
        if (nonlocalizedValue != null) {
            out.writeString("VALUE");
            out.writeString(nonlocalizedValue);
        } else if (localizedStringMap != null) {
            out.writeString("MAP");
            out.writeString(localizedStringMap.getDefaultValue());
            // The count is written before the pairs so the reader knows how many strings follow.
            // For example, a default "d" with two entries gives "MAP", "d", 2, k1, v1, k2, v2.
            out.writeInt(localizedStringMap.getValues().size());
            Map<String, String> values = localizedStringMap.getValues();
            Intrinsics.checkNotNullExpressionValue(values, "map.values");
            // Pairs follow the map's own iteration order, with each key written immediately before
            // its value.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                out.writeString(key);
                out.writeString(value);
            }
        }
    }
}
