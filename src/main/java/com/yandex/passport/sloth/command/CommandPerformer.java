/*
 * Suspending contract: given session parameters and typed input, a performer completes with a
 * CommandResult on success or a CommandError.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.data.SlothParams;

import g8.Either;
import kotlin.coroutines.Continuation;

public interface CommandPerformer<I> {
    Object perform(SlothParams dataStore, I data, Continuation<? super Either<CommandResult, CommandError>> continuation);
}
