package com.yandex.metrica.push.a;

import android.os.Bundle;
import android.os.PersistableBundle;

/** Stand-in for the maker's old push SDK (not rebuilt), under its R8 name: a command's extras as a job's extras (the values a job can carry). */
public final class k {
    private k() {
    }

    public static PersistableBundle a(Bundle bundle) {
        PersistableBundle extras = new PersistableBundle();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            }
        }
        return extras;
    }
}
