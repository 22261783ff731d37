/*
 * Injection provider that creates a new CommandFactory, and with it a new Json instance, on every
 * get call.
 */
package com.yandex.passport.sloth.command;

import javax.inject.Provider;

public final class CommandFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new CommandFactory();
    }
}
