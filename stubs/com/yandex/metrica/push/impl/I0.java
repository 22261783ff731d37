package com.yandex.metrica.push.impl;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for the maker's old push SDK (not rebuilt), under its R8 name: makes its loader, which reads the address's bytes. */
public final class I0 {
    public I0(Context context) {
    }

    public H0 a() {
        return url -> {
            try (InputStream in = new URL(url).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        };
    }
}
