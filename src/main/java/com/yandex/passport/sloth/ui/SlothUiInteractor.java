package com.yandex.passport.sloth.ui;

/**
 * Declares no members; SlothUiEventSender casts it to SlothInteractor before sending events.
 */
public interface SlothUiInteractor {
}
