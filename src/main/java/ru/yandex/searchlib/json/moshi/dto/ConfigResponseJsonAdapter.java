/*
 * Moshi adapter that turns a parsed ConfigResponseJson into a SearchLibConfig, rejecting the
 * response with JsonParseException when the searchlib object is absent or its install type fails
 * validation.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;

import com.squareup.moshi.FromJson;

import ru.yandex.searchlib.config.SearchLibConfig;
import ru.yandex.searchlib.json.JsonParseException;

public class ConfigResponseJsonAdapter {
    @FromJson
    SearchLibConfig fromJson(@NonNull ConfigResponseJson json) throws JsonParseException {
        if (json.SearchLib == null) {
            throw new JsonParseException("SearchLib is null");
        }

        // The null check comes first so isValidInstallType never receives null; a string it does
        // not accept is rejected just like a missing one.
        if (json.SearchLib.InstallType == null || !SearchLibConfig.isValidInstallType(json.SearchLib.InstallType)) {
            throw new JsonParseException("Invalid InstallType");
        }

        return new SearchLibConfig(json.SearchLib.InstallType);
    }
}
