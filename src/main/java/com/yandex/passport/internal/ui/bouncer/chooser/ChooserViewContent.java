/*
 * Builds the master chooser's content in two layers. Class id 0 wraps a class id 1 copy of itself
 * in the Passport theme. Class id 1 builds a chooser component from the ChooseMaster's accounts
 * and phone-number option, then renders it with two remembered callbacks tied to the view. Both
 * layers skip their work when the change flags show no change and the composer allows skipping.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.yandex.passport.common.ui.compose.theme.PassportTheme;
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda;
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChooserViewContent implements Function2 {
    // 0 wraps the screen in the theme, otherwise renders the chooser screen itself.
    public final int $r8$classId;
    public final ChooseMaster this$0;
    public final MasterChooserView this$1;

    public ChooserViewContent(MasterChooserView masterChooserView, ChooseMaster chooseMaster, int i) {
        this.$r8$classId = i;
        this.this$1 = masterChooserView;
        this.this$0 = chooseMaster;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        ChooseMaster chooseMaster = this.this$0;
        MasterChooserView masterChooserView = this.this$1;
        switch (i) {
            case 0:
                // Redraws unless the low two bits of the flags are 2 and the composer reports it
                // may skip. For example, flags 6 give 6 & 3 = 2, which skips when the composer
                // allows it.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The inner lambda is remembered under a fixed key, so the same instance is
                    // reused across recompositions.
                    PassportTheme.Theme(false, false, ComposableLambdaKt.rememberComposableLambda(-1602580842, true, new ChooserViewContent(this.this$1, this.this$0, 1), composer, 54), composer, 384, 3);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    ChooserComponent build = masterChooserView.getComponent().setMasters(chooseMaster.getMasterAccounts()).setCreateMasterEnterPhoneNumberOption(chooseMaster.getCreateMasterEnterPhoneNumberOption()).build();
                    // The callback is rebuilt only when the view instance changes or nothing is
                    // remembered yet. Otherwise the stored object is reused, so the callee sees
                    // the same instance across recompositions.
                    boolean changed = composer.changedInstance(masterChooserView);
                    Object nextSlot = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || nextSlot == empty) {
                        nextSlot = new ChallengeFactoryLambda(1, masterChooserView);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function0 function0 = (Function0) nextSlot;
                    boolean changed2 = composer.changedInstance(masterChooserView);
                    Object nextSlot2 = composer.rememberedValue();
                    // Same rule as the first callback. Both remembered slots are read in this
                    // fixed order, which each composition must repeat.
                    if (changed2 || nextSlot2 == empty) {
                        nextSlot2 = new Vh.a_2(28, masterChooserView);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    r8.e_2.a(build, function0, (Function1) nextSlot2, null, composer, 0, 8);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
