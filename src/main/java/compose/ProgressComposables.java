package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent;
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnScreenRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Only the member that the passkey screen's restart lambda {@code WebAuthnScreenRenderer} calls.
 * {@link #ProgressContent} is the passkey registration's content for its component: it shows
 * {@code content}, and when it leaves the composition (the screen closes) it unregisters the screen's
 * WebAuthn challenge. Its restart lambda is {@code WebAuthnScreenRenderer}.
 */
public final class ProgressComposables {

    private ProgressComposables() {
    }

    public static void ProgressContent(WebAuthnComponent component, Function0<Unit> unregisterWebAuthnChallenge,
                                       Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x57a4c0e1);
        EffectsKt.DisposableEffect(component, scope -> (DisposableEffectResult) unregisterWebAuthnChallenge::invoke, group, 0);
        content.invoke(group, 0);
        ScopeUpdateScope restart = group.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new WebAuthnScreenRenderer(component, unregisterWebAuthnChallenge, content, changed, 0));
        }
    }
}
