package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.Serializable;

@Serializable
public final class TextPayload {
    public static final ResultDataCompanion Companion = new ResultDataCompanion();
    public final String value;

    // Deserialization constructor: bit 0 of the mask marks the required field as present.
    public TextPayload(int i, String str) {
        // The mask passes when bit 0 is set, so 1 and 3 pass but 0 and 2 do not.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, MessageDataCompanion.INSTANCE.getDescriptor());
            // If the report call returns, throw null raises a NullPointerException, so no partial
            // object escapes.
            throw null;
        }
        this.value = str;
    }
}
