package com.yandex.passport.sloth.command;

import inject.DependencyProvider;

public final class CommandFactoryProvider implements DependencyProvider {
    @Override
    public final Object get() {
        // Each get call builds a new CommandFactory, so no converter is shared between callers.
        return new CommandFactory();
    }
}
