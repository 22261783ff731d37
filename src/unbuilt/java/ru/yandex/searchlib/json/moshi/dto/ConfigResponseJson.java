package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.g.a.g_2;

/**
 * Config reply. Both SearchLib and its InstallType may be absent, and the adapter rejects either
 * case.
 */
public class ConfigResponseJson {
    @g_2(a = "searchlib")
    @Nullable
    public Searchlib SearchLib;

    public static final class Searchlib {
        @g_2(a = "install_type")
        @Nullable
        public String InstallType;
    }
}
