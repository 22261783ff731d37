/*
 * Holds seventy colour values, each computed once at class initialisation by passing a literal to
 * ColorKt.Color. The theme class's static block reads them all and hands them to the light and
 * dark scheme builders, which produce the two ColorScheme objects, so a slot matters only through
 * its place in one of those two calls. Because every field is set by a method call, none is a
 * compile-time constant: readers fetch the value at run time instead of having it copied into
 * their own class.
 */
package com.yandex.passport.common.ui.compose.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour constants in the packed long form returned by Compose's Color (ColorKt.Color).
 * PassportTheme uses 01–35 for the light palette and 36–70 for the dark one, passing them by argument position. Many entries hold
 * identical literals but remain separate slots, so editing one never changes another.
 */
public abstract class PassportColors {
    /**
     * Most entries pass a long to ColorKt.Color, because their literals exceed Integer.MAX_VALUE
     * (2147483647) and cannot be ints.
     */
    public static final long passportColor01 = ColorKt.Color(4280690227L);
    /**
     * Slot numbers do not follow argument positions: the light call passes slot 28 fifth and slot
     * 17 fourteenth, so trace a slot's role by finding it in the call, not by counting slots.
     */
    public static final long passportColor02 = ColorKt.Color(4294967295L);
    public static final long passportColor03 = ColorKt.Color(4280887603L);
    public static final long passportColor04 = ColorKt.Color(4294967295L);
    public static final long passportColor05 = ColorKt.Color(4286941342L);
    public static final long passportColor06 = ColorKt.Color(4294967295L);
    /**
     * The few entries built with the int form take an int literal. Keep the matching form when changing
     * a value, since a literal above 2147483647 cannot go through the int form.
     */
    public static final long passportColor07 = ColorKt.Color(615823564);
    /**
     * The light call takes 35 arguments and uses every slot from 01 to 35 exactly once, so
     * removing any of them changes that call's argument list.
     */
    public static final long passportColor08 = ColorKt.Color(4280690227L);
    public static final long passportColor09 = ColorKt.Color(4280358172L);
    public static final long passportColor10 = ColorKt.Color(4294967295L);
    public static final long passportColor11 = ColorKt.Color(4282528827L);
    public static final long passportColor12 = ColorKt.Color(4292395981L);
    public static final long passportColor13 = ColorKt.Color(4290386458L);
    public static final long passportColor14 = ColorKt.Color(4294967295L);
    public static final long passportColor15 = ColorKt.Color(4294957782L);
    public static final long passportColor16 = ColorKt.Color(4282449922L);
    public static final long passportColor17 = ColorKt.Color(4294967295L);
    public static final long passportColor18 = ColorKt.Color(4280690227L);
    public static final long passportColor19 = ColorKt.Color(4294967295L);
    public static final long passportColor20 = ColorKt.Color(4280690227L);
    public static final long passportColor21 = ColorKt.Color(4293190120L);
    public static final long passportColor22 = ColorKt.Color(4282861131L);
    /**
     * Slots 23, 40, 42 and 58 share the int form of slot 07; of these, only 23 goes to the light
     * call and the other three go to the dark one.
     */
    public static final long passportColor23 = ColorKt.Color(1119140044);
    public static final long passportColor24 = ColorKt.Color(4291347916L);
    public static final long passportColor25 = ColorKt.Color(4278190080L);
    public static final long passportColor26 = ColorKt.Color(4281413681L);
    public static final long passportColor27 = ColorKt.Color(4294242544L);
    public static final long passportColor28 = ColorKt.Color(4291282386L);
    public static final long passportColor29 = ColorKt.Color(4292729306L);
    public static final long passportColor30 = ColorKt.Color(4294967295L);
    public static final long passportColor31 = ColorKt.Color(4294967295L);
    public static final long passportColor32 = ColorKt.Color(4294439923L);
    public static final long passportColor33 = ColorKt.Color(4294045165L);
    public static final long passportColor34 = ColorKt.Color(4293650408L);
    public static final long passportColor35 = ColorKt.Color(4293255650L);
    /**
     * Slot 36 is passed to the dark call twice, as the first and the twentieth argument, so
     * editing it changes two roles of the dark scheme at once; that is why the dark call has 36
     * arguments for 35 slots.
     */
    public static final long passportColor36 = ColorKt.Color(4294638335L);
    public static final long passportColor37 = ColorKt.Color(4281347898L);
    public static final long passportColor38 = ColorKt.Color(4294638335L);
    public static final long passportColor39 = ColorKt.Color(4280229668L);
    /**
     * Slot 40 goes sixth in the dark call, the same position slot 05 takes in the light call.
     */
    public static final long passportColor40 = ColorKt.Color(1978724607);
    public static final long passportColor41 = ColorKt.Color(4281348148L);
    public static final long passportColor42 = ColorKt.Color(351992575);
    public static final long passportColor43 = ColorKt.Color(4294638335L);
    public static final long passportColor44 = ColorKt.Color(4292264394L);
    public static final long passportColor45 = ColorKt.Color(4282002740L);
    public static final long passportColor46 = ColorKt.Color(4281015845L);
    public static final long passportColor47 = ColorKt.Color(4290488497L);
    public static final long passportColor48 = ColorKt.Color(4294948011L);
    public static final long passportColor49 = ColorKt.Color(4285071365L);
    public static final long passportColor50 = ColorKt.Color(4287823882L);
    public static final long passportColor51 = ColorKt.Color(4294957782L);
    public static final long passportColor52 = ColorKt.Color(4280229668L);
    public static final long passportColor53 = ColorKt.Color(4294638335L);
    public static final long passportColor54 = ColorKt.Color(4280229668L);
    public static final long passportColor55 = ColorKt.Color(4294638335L);
    public static final long passportColor56 = ColorKt.Color(4282861131L);
    public static final long passportColor57 = ColorKt.Color(4291347916L);
    public static final long passportColor58 = ColorKt.Color(620428031);
    public static final long passportColor59 = ColorKt.Color(4282861131L);
    public static final long passportColor60 = ColorKt.Color(4278190080L);
    public static final long passportColor61 = ColorKt.Color(4293255650L);
    public static final long passportColor62 = ColorKt.Color(4281413681L);
    /**
     * Slot 63 fills the dark call's fifth position, the position slot 28 fills in the light call.
     */
    public static final long passportColor63 = ColorKt.Color(4284374377L);
    public static final long passportColor64 = ColorKt.Color(4279505684L);
    public static final long passportColor65 = ColorKt.Color(4282005818L);
    public static final long passportColor66 = ColorKt.Color(4279111183L);
    public static final long passportColor67 = ColorKt.Color(4280032028L);
    public static final long passportColor68 = ColorKt.Color(4280295200L);
    public static final long passportColor69 = ColorKt.Color(4280953386L);
    /**
     * Slots 64 to 70 enter the dark call out of numeric order: 65, then 64, then 68, 69, 70, 67
     * and 66.
     */
    public static final long passportColor70 = ColorKt.Color(4281676853L);
}
