/*
 * Record of a user's profile as returned: authorization and lite flags, login, names, avatar,
 * account type, and untyped lists of phones and emails.
 */
package com.yandex.passport.internal.network.response;

import com.yandex.passport.api.AccountType;
import java.util.ArrayList;

public final class UserInfoResponse {

    public final String avatarUrl;

    public final AccountType accountType;

    public final ArrayList emails;

    public final String displayName;

    public final String firstName;

    public final boolean isAuthorized;

    public final boolean isLite;

    public final String lastName;

    public final String login;

    public final ArrayList phones;

    /**
     * Stores each argument as given. The phone and email lists are therefore the caller's own
     * objects, so later changes to them show here. No argument is checked for null.
     */
    public UserInfoResponse(boolean isAuthorized, boolean isLite, String login, ArrayList phones, ArrayList emails, String firstName, String lastName, AccountType accountType, String avatarUrl, String displayName) {
        this.isAuthorized = isAuthorized;
        this.isLite = isLite;
        this.login = login;
        this.phones = phones;
        this.emails = emails;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountType = accountType;
        this.avatarUrl = avatarUrl;
        this.displayName = displayName;
    }
}
