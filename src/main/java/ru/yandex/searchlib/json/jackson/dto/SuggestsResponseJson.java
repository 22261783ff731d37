/*
 * Suggest response holding a "suggests" list. Each entry carries description, fact and query
 * strings, and any of them stays null when its key is absent.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SuggestsResponseJson {

    @JsonProperty("suggests")
    public List<SuggestJson> Suggests;

    public static class SuggestJson {

        @JsonProperty("description")
        public String Description;

        @JsonProperty("fact")
        public String Fact;

        @JsonProperty("query")
        public String Query;

    }
}
