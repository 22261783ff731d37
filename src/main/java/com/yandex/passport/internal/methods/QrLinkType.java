/*
 * One shared codec for the key "qr_link", passing 3 and true on to TypeBase.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class QrLinkType extends TypeBase {

    public static final QrLinkType INSTANCE =
            new QrLinkType("qr_link", 3, true);

    public QrLinkType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
