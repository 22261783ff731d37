/*
 * Suspending step that turns typed input into a CommandResult or a CommandError.
 */
package com.yandex.passport.sloth.command;

import g8.Either;
import kotlin.coroutines.Continuation;

public interface CommandStep<I, O> {
    Object execute(I data, Continuation<? super Either<CommandResult, CommandError>> continuation);
}
