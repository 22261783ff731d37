/*
 * Keeps the state of a suspended CommandHandler.handle call: the resumed value, the state bits and
 * the command being processed. On resume it stores the value and calls handle again with null as
 * input, so handle has to read its state from this object's fields.
 */
package com.yandex.passport.sloth.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public CommandResult2 currentCommand;

    public final CommandHandler owner;

    public ExecuteContinuation(CommandHandler owner, ContinuationImpl prototype) {
        super(prototype);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
