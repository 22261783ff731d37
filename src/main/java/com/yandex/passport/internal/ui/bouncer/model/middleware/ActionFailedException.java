/*
 * Checked exception that carries a StartSloth value in state, so whoever catches it can read it
 * back.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.bouncer.model.StartSloth;

public final class ActionFailedException extends Exception {
    public final StartSloth state;

    public ActionFailedException(StartSloth startSloth) {
        this.state = startSloth;
    }
}
