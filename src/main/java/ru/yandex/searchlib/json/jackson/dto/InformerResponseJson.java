/*
 * Top-level informer payload: a "cards" list of polymorphic InformerJson entries and an "id2ttl"
 * map from string keys to long values.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class InformerResponseJson {

    @JsonProperty("cards")
    public List<InformerJson> Informers;

    @JsonProperty("id2ttl")
    public Map<String, Long> Ttl;

}
