/*
 * History item for a contact, adding an int id, a phone number string and a list of emails to the
 * inherited title and URL.
 */
package ru.yandex.searchlib.json.jackson.dto.history;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ContactsSearchItemJson extends SearchItemJson {

    @JsonProperty("number")
    public String Number;

    @JsonProperty("emails")
    public ArrayList<String> Emails;

    @JsonProperty("id")
    public int Id;

    /**
     * Empty constructor for Jackson; the implicit super() leaves Title and Url null until they are
     * set.
     */
    public ContactsSearchItemJson() {

    }

    public ContactsSearchItemJson(final String title, final String url, final int id, final String number,
                                  final ArrayList<String> emails) {
        super(title, url);
        this.Id = id;
        this.Number = number;
        // The list reference is stored as passed, so later changes the caller makes to it show up
        // in this object.
        this.Emails = emails;
    }
}
