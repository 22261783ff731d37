/*
 * Envelope for one history entry: a "className" string, a nested JSON string and a Date.
 * Differently typed search items can share one stored record shape this way.
 */
package ru.yandex.searchlib.json.jackson.dto.history;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class HistoryRecordJson {

    @JsonProperty("className")
    public String ClassName;

    @JsonProperty("json")
    public String Json;

    /**
     * How the date appears on the wire depends on mapper settings; by default, Jackson writes it
     * as epoch milliseconds.
     */
    @JsonProperty("date")
    public Date Date;

    public HistoryRecordJson() {
    }

    public HistoryRecordJson(final String className, final String json, final Date date) {
        ClassName = className;
        Json = json;
        Date = date;
    }
}
