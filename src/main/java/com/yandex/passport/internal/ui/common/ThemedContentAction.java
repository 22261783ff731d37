/*
 * Builds two-level composable content. A kind 0 instance calls PassportTheme.Theme and gives it a
 * kind 1 instance around the same content, and that inner instance calls the content with changed
 * flags 0. Both levels skip when the incoming mask allows it.
 */
package com.yandex.passport.internal.ui.common;

import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kind 0 wraps the content in the Passport theme, any other kind renders the content itself.
public final class ThemedContentAction implements Function2 {
    public final int $kind;
    public final ComposableLambda $content;

    public ThemedContentAction(ComposableLambda composableLambda, int kind) {
        this.$kind = kind;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Nothing changed and skipping is allowed: keep the current group.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PassportTheme.Theme(false, false,
                            ComposableLambdaKt.rememberComposableLambda(-635752478, true, new ThemedContentAction(this.$content, 1), composer, 54), composer, 384, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer integer = 0;
                    this.$content.invoke(composer, integer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
