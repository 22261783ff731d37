/*
 * Declares one shared instance of a command.Command subclass that has no members of its own.
 */
package com.yandex.passport.sloth.url;

public final class ViewStateSingleton extends command.Command {
    public static final ViewStateSingleton INSTANCE = new ViewStateSingleton();
}
