package com.yandex.maps.push;

import com.yandex.runtime.auth.Account;

/**
 * Obtained through PushSupportManager.getInstance. PushSupportManager.initialize calls setApiKey
 * on it with whatever key was stored, which can be null. Unlike status listeners, which are added
 * and removed, the error listener is set.
 */
public interface PushSupport {
    /**
     * @nodoc
     * The method is intended to be called by the host application when it resumes.
     */
    void onResume();

    /**
     * @nodoc
     * The method is intended to be called by the host application when it pauses.
     */
    void onPause();

    /**
     * @nodoc
     * Sets client identifiers.
     * @param clientId Client identifier
     * @param clientSecret Client secret
     */
    void setClientIdentifiers(String clientId, String clientSecret);

    /**
     * Sets the account to manage PushSupport state.
     * @param account the [Account](runtime:Account) instance to be used by PushSupport
     */
    void setAccount(Account account);

    /**
     * Set the error listener.
     * @param errorListener The error listener instance.
     */
    void setErrorListener(PushSupportErrorListener errorListener);

    /**
     * @return Push Support status
     */
    PushSupportStatus getStatus();

    /**
     * @return Push Support token
     */
    String getToken();

    /**
     * Adds a listener for PushSupport status change event.
     * @param statusChangeListener The listener for PushSupport status change event.
     */
    void addStatusChangeListener(PushSupportStatusChangeListener statusChangeListener);

    /**
     * Removes a listener for PushSupport status change event.
     * @param statusChangeListener The listener for PushSupport status change event.
     */
    void removeStatusChangeListener(PushSupportStatusChangeListener statusChangeListener);

    /**
     * @nodoc
     * Sets the push token.
     * @param token Token from push message received
     */
    void setToken(String token);

    /**
     * @return Whether the object connected with native implementation is valid
     */
    boolean isValid();

    /** @nodoc */
    void setApiKey(String apiKey);
}
