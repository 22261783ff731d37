package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.command.CommandContinuation;
import com.yandex.passport.sloth.command.CommandStep;
import com.yandex.passport.sloth.command.StatusResult;

public final class NoOpPerformer implements CommandStep {
    @Override
    public final Object execute(Object unit, CommandContinuation continuation) {
        return new g8.a_2(StatusResult.NONE);
    }
}
