/*
 * Shares a CommandFactoryProvider and builds CommandResult values from JSON.
 */
package com.yandex.passport.sloth.command;

import app.functional.UnaryFunction;

import org.json.JSONObject;

public abstract class CommandJson {
    public static final CommandFactoryProvider commandFactory = new CommandFactoryProvider();

    public static final CommandResult buildJson(UnaryFunction block) {
        JSONObject data = new JSONObject();
        // The block fills the fresh JSONObject in place and its return value is discarded; if it
        // throws, no result is built.
        block.invoke(data);
        return new CommandResult(data);
    }
}
