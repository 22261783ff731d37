package com.yandex.passport.internal.methods;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * R8's codecs of two method values: the environment argument ({@link #ENVIRONMENT}, a Parcelable)
 * and the VPN check's result ({@link #VPN_STATUS}, a boolean: its type is a guess, no performer
 * reads it yet).
 */
public final class ChooserBrandingLambda implements BundleCodec {

    public static final ChooserBrandingLambda ENVIRONMENT = new ChooserBrandingLambda(0, "environment");

    public static final ChooserBrandingLambda VPN_STATUS = new ChooserBrandingLambda(1, "vpn_status");

    public final int kind;
    public final String key;

    public ChooserBrandingLambda(int kind, String key) {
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
            return bundle.getBoolean(key);
        }
        bundle.setClassLoader(ChooserBrandingLambda.class.getClassLoader());
        return bundle.getParcelable(key);
    }

    @Override
    public void writeTo(Bundle bundle, Object value) {
        if (kind == 1) {
            bundle.putBoolean(key, (Boolean) value);
        } else {
            bundle.putParcelable(key, (Parcelable) value);
        }
    }
}
