/*
 * Step that ignores its input and returns a StatusResponse holding StatusResult.none at once,
 * without suspending.
 */
package com.yandex.passport.sloth.command;

import results.StatusResponse;

public final class DefaultCommandStep implements CommandStep {
    @Override
    public final Object execute(Object data, ExecuteContinuation continuation) {
        StatusResult status = StatusResult.none;
        return new StatusResponse(status);
    }
}
