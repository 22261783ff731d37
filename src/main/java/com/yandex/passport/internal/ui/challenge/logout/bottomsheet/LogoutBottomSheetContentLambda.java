/*
 * Composable body of the logout bottom sheet. The body reads the style from the captured state,
 * which it treats as LogoutProperties, and resolves whether the dark theme applies. It then
 * renders a remembered LogoutSheetLambda, built from the activity, dependencies and properties,
 * inside PassportTheme.Theme. When the change bits allow skipping and the composer is skipping, it
 * emits nothing new and jumps to the group end.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.ui.challenge.logout.BSContentState;
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties;
import com.yandex.passport.common.ui.compose.theme.UiStyleThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoutBottomSheetContentLambda implements Function2 {
    public final BSContentState state;
    public final LogoutBottomSheetComposeActivity activity;
    public final LogoutBottomSheetDependencies dependencies;
    public final PassportProperties properties;

    public LogoutBottomSheetContentLambda(BSContentState bSContentState, LogoutBottomSheetComposeActivity logoutBottomSheetComposeActivity, LogoutBottomSheetDependencies logoutBottomSheetDependencies, PassportProperties passportProperties) {
        this.state = bSContentState;
        this.activity = logoutBottomSheetComposeActivity;
        this.dependencies = logoutBottomSheetDependencies;
        this.properties = passportProperties;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int staticMarker = LogoutBottomSheetComposeActivity.staticMarker;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // The state must be a LogoutProperties at runtime, or this cast throws. Its style
            // decides the boolean passed as the theme's first argument.
            boolean darkTheme = UiStyleThemeKt.isDarkTheme(((LogoutProperties) this.state).style, composer, 0);
            // Remembering the lambda under a fixed key lets recompositions of the theme reuse one
            // LogoutSheetLambda instead of allocating a new one each time.
            PassportTheme.Theme(darkTheme, false, ComposableLambdaKt.rememberComposableLambda(-366852676, true, new LogoutSheetLambda(this.activity, this.dependencies, this.properties, 0), composer, 54), composer, 384, 2);
        } else {
            // Skipping keeps the content emitted by the previous composition; for example, flags
            // of 2 on a skipping composer land here, while flags of 3 recompose.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
