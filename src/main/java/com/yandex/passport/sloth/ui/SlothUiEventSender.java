/*
 * Sends UI events to the interactor's controller sink once an interactor has been set. Until then
 * each event is dropped, and an error is logged only if logging is enabled.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.sloth.SlothInteractor;

public final class SlothUiEventSender {
    
    public SlothUiInteractor interactor;


    public final void send(UiEvent2 event) {
        SlothUiInteractor interactor = this.interactor;
        if (interactor != null) {
            // This cast fails unless the interactor that was set is a SlothInteractor.
            SlothInteractor slothInteractor = (SlothInteractor) interactor;
            slothInteractor.controller.uiEventSink.send(event);
        } else {
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.ERROR, null, "interactor is not ready");
            }
        }
    }
}
