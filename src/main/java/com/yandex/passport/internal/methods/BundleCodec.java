/*
 * Names a bundle key and reads or writes one value under it.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public interface BundleCodec {
    String getKey();

    Object readFrom(Bundle bundle);

    void writeTo(Bundle bundle, Object value);
}
