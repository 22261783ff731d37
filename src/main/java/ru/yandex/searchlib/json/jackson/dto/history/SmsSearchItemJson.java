/*
 * History item for an SMS, adding a long id, an address and a display name to the inherited title
 * and URL.
 */
package ru.yandex.searchlib.json.jackson.dto.history;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SmsSearchItemJson extends SearchItemJson {

    @JsonProperty("displayName")
    public String DisplayName;

    @JsonProperty("address")
    public String Address;

    /**
     * A long here, unlike the int Id of ContactsSearchItemJson, so ids beyond int range are kept
     * intact.
     */
    @JsonProperty("id")
    public long Id;

    public SmsSearchItemJson() {
        // for Jackson
    }

    public SmsSearchItemJson(final String title, final String url,
                             final long id, final String address,
                             final String displayName) {
        super(title, url);
        this.Id = id;
        this.Address = address;
        this.DisplayName = displayName;

    }
}
