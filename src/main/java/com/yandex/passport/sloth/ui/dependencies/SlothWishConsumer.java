/*
 * Receives one cancel-style wish at a time, such as CANCEL, BACK or FINISH_LOGIN.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.sloth.ui.SlothCancelEvent;

public interface SlothWishConsumer {
    void consume(SlothCancelEvent slothCancelEvent);
}
