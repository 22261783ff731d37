/*
 * Error codes a CommandPerformer reports on the error side of its Either result. Six shared
 * constants name common failures, and the public constructor accepts any other code string, which
 * it hands to ErrorCodeBase.
 */
package com.yandex.passport.sloth.command;

public final class CommandError extends ErrorCodeBase {
    public static final CommandError badTypes = new CommandError("bad_types");
    public static final CommandError invalidMessage = new CommandError("invalid_message");
    public static final CommandError noSecrets = new CommandError("no_secrets");
    public static final CommandError noCodeInSms = new CommandError("no_code_in_sms");
    public static final CommandError phoneHintNotAvailable = new CommandError("phone_hint_not_available");
    public static final CommandError unsupportedProvider = new CommandError("unsupported_provider");

    public CommandError(String code) {
        super(code);
    }
}
