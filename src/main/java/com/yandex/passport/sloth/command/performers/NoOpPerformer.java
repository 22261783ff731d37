/*
 * Command step that does no work and finishes without suspending.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import com.yandex.passport.sloth.command.CommandStep;
import com.yandex.passport.sloth.command.StatusResult;

public final class NoOpPerformer implements CommandStep {
    @Override
    public final Object execute(Object unit, Continuation continuation) {
        // Ignores both the input and the continuation, so the result is always a Success holding
        // StatusResult.NONE.
        return new g8.Success(StatusResult.NONE);
    }
}
