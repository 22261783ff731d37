/*
 * Builds, once at class load, a table from ExperimentKind positions to the case numbers 1 to 4
 * that switch statements read.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.core.EnumCompanion;

// Maps ExperimentKind ordinals to the cases of when-expressions.
public abstract class ExperimentSwitchMap {

    public static final int[] $SwitchMap$com$yandex$passport$internal$flags$experiments$ExperimentKind;

    static {
        // Sized from values() so each constant has a slot; a slot left at 0 matches no case, so
        // the switch falls to default.
        int[] iArr = new int[ExperimentKind.values().length];
        // Each store has its own try, so a NoSuchFieldError skips only that entry; index 2, for
        // example, reads as case 3.
        try {
            EnumCompanion companion = ExperimentKind.Companion;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            EnumCompanion companion = ExperimentKind.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            EnumCompanion companion = ExperimentKind.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            EnumCompanion companion = ExperimentKind.Companion;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$yandex$passport$internal$flags$experiments$ExperimentKind = iArr;
    }
}
