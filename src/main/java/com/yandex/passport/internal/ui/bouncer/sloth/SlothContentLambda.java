/*
 * Compose content lambda with two modes chosen by index. Mode 0 wraps the content in PassportTheme
 * with the view's dark-theme flag, and its inner content is a new instance of this class in mode
 * 1. Mode 1 builds a SlothComponent from the view's builder and the event's state, keeping it
 * across recompositions until the event or builder changes. It then passes that component,
 * together with a string held in saveable state, to SlothRoute. Both modes skip their body when
 * Compose reports nothing changed.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.internal.filter.RegexFilter;
import com.yandex.passport.sloth.ui.EbsEvent;
import com.yandex.passport.sloth.ui.SlothComposeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlothContentLambda implements Function2 {
    // 0: themed wrapper, otherwise: sloth content
    public final int index;
    /**
     * View supplying darkTheme for mode 0 and builder for mode 1.
     */
    public final BouncerSlothView this$0;
    /**
     * Event whose state feeds the builder; it also keys when the remembered component is rebuilt.
     */
    public final EbsEvent $sloth;

    public SlothContentLambda(BouncerSlothView bouncerSlothView, EbsEvent ebsEvent, int i) {
        this.index = i;
        this.this$0 = bouncerSlothView;
        this.$sloth = ebsEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer allows skipping. Otherwise the content is emitted.
                if ((((Integer) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BouncerSlothView view = this.this$0;
                    // The inner lambda is remembered by Compose, so the mode-1 instance is not
                    // recreated on every recomposition.
                    PassportTheme.Theme(false, view.darkTheme,
                            ComposableLambdaKt.rememberComposableLambda(-86547642, true, new SlothContentLambda(view, this.$sloth, 1), composer, 54), composer, 384, 1);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BouncerSlothView view = this.this$0;
                    SlothUiBuilder builder = view.builder;
                    EbsEvent ebsEvent = this.$sloth;
                    // The event is checked before the builder. Each changed call occupies a slot,
                    // so their order must stay the same on every pass.
                    boolean eventChanged = composer.changed(ebsEvent);
                    // The non-short-circuit | makes both changed calls run every time. With ||, a
                    // true first result would skip the second slot and shift later remembered
                    // values.
                    boolean changed = composer.changed(builder) | eventChanged;
                    Object component = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The component is rebuilt on first composition, when nothing is remembered
                    // yet, or when either input changed. Otherwise the stored component is reused.
                    if (changed || component == empty) {
                        // The event's state is set as the interactor before build, so the
                        // component reflects the current event.
                        component = view.builder.slothUiInteractor(ebsEvent.getState()).build();
                        composer.updateRememberedValue(component);
                    }
                    SlothComponent slothComponent = (SlothComponent) component;
                    // No keys are given, so the saved value is never reset by input changes and
                    // lasts as long as the saved state.
                    Object[] inputs = new Object[0];
                    Object init = composer.rememberedValue();
                    // The initializer object is created once and stored in the next slot, so later
                    // passes reuse the same object.
                    if (init == empty) {
                        init = new RegexFilter(16);
                        composer.updateRememberedValue(init);
                    }
                    // The saveable state's current string value is read on each composition and
                    // passed to SlothRoute along with the component.
                    SlothComposeKt.SlothRoute(slothComponent,
                            (String) ((MutableState) RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0<Object>) init, composer, 0, 6)).getValue(), composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
