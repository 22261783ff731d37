/*
 * Reports the actions no, yes, back, settings and ok as counter hits on counterUrl, each sending
 * the opt status then the action name as path parts, so reportYes(false) yields path=<partner
 * id>.opt-out.yes.
 */
package ru.yandex.searchlib.stat;

import android.app.Application;

public final class CommonStatCounterSender extends BaseStatCounterSender {
    public CommonStatCounterSender(Application application) {
        super(application);
    }

    public final void reportNo(boolean optOutWasSeen) {
        sendHit(counterUrl, optStatus(optOutWasSeen), "no");
    }

    public final void reportYes(boolean optOutWasSeen) {
        sendHit(counterUrl, optStatus(optOutWasSeen), "yes");
    }

    public final void reportBack(boolean optOutWasSeen) {
        sendHit(counterUrl, optStatus(optOutWasSeen), "back");
    }

    public final void reportSettings(boolean optOutWasSeen) {
        sendHit(counterUrl, optStatus(optOutWasSeen), "settings");
    }

    public final void reportOk(boolean optOutWasSeen) {
        sendHit(counterUrl, optStatus(optOutWasSeen), "ok");
    }

    public final void reportOptState(boolean optOutWasSeen) {
        // Sends the opt status alone, e.g. path=<partner id>.opt-in.
        sendHit(counterUrl, optStatus(optOutWasSeen));
    }
}
