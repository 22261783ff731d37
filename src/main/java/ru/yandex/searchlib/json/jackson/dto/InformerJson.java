/*
 * Polymorphic base for informer cards. Jackson reads the "@type" property and maps three type
 * names to the traffic, rates and weather subclasses. It falls back to UnknownInformerJson when
 * the type name is missing or not registered.
 */
package ru.yandex.searchlib.json.jackson.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import unnamed.UnknownInformerJson;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "@type",
        defaultImpl = UnknownInformerJson.class
)
@JsonSubTypes({
        // Type names must match the "@type" value exactly, full dotted name included; any other
        // name falls through to UnknownInformerJson.
        @JsonSubTypes.Type(value = TrafficInformerJson.class, name = "ru.yandex.se.viewport.cards.TrafficJamCard"),
        @JsonSubTypes.Type(value = RatesInformerJson.class, name = "ru.yandex.se.viewport.cards.RatesOfExchangeCard"),
        @JsonSubTypes.Type(value = WeatherInformerJson.class, name = "ru.yandex.se.viewport.cards.WeatherCard")
})
public abstract class InformerJson {

    @JsonProperty("@id")
    public String Id;
}
