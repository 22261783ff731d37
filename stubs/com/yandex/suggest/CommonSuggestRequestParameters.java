// Stand-in for the suggest SDK's CommonSuggestRequestParameters (the maker's outside code; not served): what every suggest request carries: the provider's parameters, the session and the user
package com.yandex.suggest;

public class CommonSuggestRequestParameters {
    public final SuggestProviderInternal.Parameters providerParameters;
    public final String sessionId;
    public final String passportSessionId;
    public final String oAuthToken;
    public final String passportUid;
    public final String yandexUidCookie;
    public final String uuid;
    public final String deviceId;

    public CommonSuggestRequestParameters(SuggestProviderInternal.Parameters providerParameters, String sessionId,
                                          UserIdentity user) {
        this.providerParameters = providerParameters;
        this.sessionId = sessionId;
        UserIdentity identity = user != null ? user : UserIdentity.EMPTY;
        this.passportSessionId = identity.passportSessionId;
        this.oAuthToken = identity.oAuthToken;
        this.passportUid = identity.passportUid;
        this.yandexUidCookie = identity.yandexUidCookie;
        this.uuid = identity.uuid;
        this.deviceId = identity.deviceId;
    }
}
