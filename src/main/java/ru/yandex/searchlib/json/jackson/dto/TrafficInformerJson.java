/*
 * Traffic card whose "point" object gives a description, an int value and the "semaphore" string,
 * which is stored in Color.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

public class TrafficInformerJson extends InformerJson {

    @JsonProperty("point")
    public Info Info;

    @JsonRootName("point")
    public static class Info {

        @JsonProperty("description")
        public String Description;

        @JsonProperty("value")
        public int Value;

        @JsonProperty("semaphore")
        public String Color;

    }

}
