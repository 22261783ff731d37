/*
 * Moshi data holder for a config response: a nested "searchlib" object whose "install_type" string
 * is mapped through field annotations.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class ConfigResponseJson {
    @Json(name = "searchlib")
    @Nullable
    public Searchlib SearchLib;

    public static final class Searchlib {
        @Json(name = "install_type")
        @Nullable
        public String InstallType;
    }
}
