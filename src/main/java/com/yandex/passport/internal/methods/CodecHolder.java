package com.yandex.passport.internal.methods;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.api.PassportUid;

import kotlin.Unit;

/** The codecs of a uid argument ({@link #UID}) of a result that carries nothing ({@link #UNIT}) and of the library's own uid ({@link #ACCOUNT_UID}). */
public class CodecHolder implements BundleCodec {

    public static final CodecHolder UID = new CodecHolder(0, "uid");

    public static final CodecHolder UNIT = new CodecHolder(1, "unit");

    /** The library's own uid ({@link com.yandex.passport.common.core.Uid}) as an argument. */
    public static final CodecHolder ACCOUNT_UID = new CodecHolder(2, "uid");

    public final int kind;
    public final String key;

    public CodecHolder(int kind, String key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object readFrom(Bundle bundle) {
        if (kind == 1) {
            return Unit.INSTANCE;
        }
        bundle.setClassLoader(PassportUid.class.getClassLoader());
        return bundle.getParcelable(key);
    }

    @Override
    public void writeTo(Bundle bundle, Object value) {
        if (kind == 0) {
            bundle.putParcelable(key, (PassportUid) value);
        } else if (kind == 2) {
            bundle.putParcelable(key, (Parcelable) value);
        }
    }
}
