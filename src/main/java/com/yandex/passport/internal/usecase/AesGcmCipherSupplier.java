/*
 * Creates a new, uninitialized AES/GCM/NoPadding javax.crypto.Cipher on every get call.
 */
package com.yandex.passport.internal.usecase;

import java.util.function.Supplier;

import javax.crypto.Cipher;

public final class AesGcmCipherSupplier implements Supplier {
    public final int kind;

    public AesGcmCipherSupplier(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        try {
            // Both branches request the same transformation, so kind does not change the result.
            switch (this.kind) {
                case 0:
                    Object object = Cipher.getInstance("AES/GCM/NoPadding");
                    return object;
                default:
                    Object object2 = Cipher.getInstance("AES/GCM/NoPadding");
                    return object2;
            }
        } catch (Throwable throwable) {
            // Cipher.getInstance throws checked exceptions that Supplier.get cannot declare;
            // rethrow lets them escape unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
