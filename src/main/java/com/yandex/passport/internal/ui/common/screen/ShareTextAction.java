/*
 * Builds the share text on demand and passes it to the stored callback once per invocation.
 */
package com.yandex.passport.internal.ui.common.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Joins the texts line by line, skipping a missing message, and hands the result on.
public final class ShareTextAction implements Function0 {
    public final String $body;
    public final String $footer;
    public final String $message;
    public final Function1 $onResult;
    public final String $title;

    public ShareTextAction(Function1 onResult, String title, String message, String body, String footer) {
        this.$onResult = onResult;
        this.$title = title;
        this.$message = message;
        this.$body = body;
        this.$footer = footer;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.$title);
        builder.append("\n");
        String message = this.$message;
        // Only the message is optional: for title A, body B and footer C the text is A\nB\nC, and
        // with message M it is A\nM\nB\nC. Any other null part is appended as the word null.
        if (message != null) {
            builder.append(message);
            builder.append("\n");
        }
        builder.append(this.$body);
        builder.append("\n");
        // The footer ends the text with no trailing newline.
        builder.append(this.$footer);
        this.$onResult.invoke(builder.toString());
        return Unit.INSTANCE;
    }
}
