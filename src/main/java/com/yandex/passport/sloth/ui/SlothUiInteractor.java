package com.yandex.passport.sloth.ui;

/**
 * Declares no members; SlothUiEventSender casts it to SlothInteractor before sending events.
 */
public interface SlothUiInteractor {
    /** The auth SDK's page gave its challenge in a url (the Compose screen's web view client); no session here takes one. */
    default void obtainChallengeFromUrl(String encodedType) {
    }

    /** The auth SDK's page ended with an error (the Compose screen's web view client); no session here takes one. */
    default void closeAuthSdkWithError(String error) {
    }
}
