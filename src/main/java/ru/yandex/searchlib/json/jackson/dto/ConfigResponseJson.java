/*
 * Jackson target for a config response whose "searchlib" object carries an "install_type" string;
 * absent keys leave fields null.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigResponseJson {

    @JsonProperty("searchlib")
    public Searchlib SearchLib;

    public static final class Searchlib {

        @JsonProperty("install_type")
        public String InstallType;

    }

}
