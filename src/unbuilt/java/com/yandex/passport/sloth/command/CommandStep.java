package com.yandex.passport.sloth.command;

public interface CommandStep {
    /**
     * Receives the decoded command data. The continuation carries state across suspension and
     * resumption.
     */
    Object execute(Object data, ExecuteContinuation continuation);
}
