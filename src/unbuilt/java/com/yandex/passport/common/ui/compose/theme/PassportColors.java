package com.yandex.passport.common.ui.compose.theme;

import graphics.shape.F_2;

/**
 * Colour constants in the packed long form returned by F_2. PassportTheme uses 01–35 for the light
 * palette and 36–70 for the dark one, passing them by argument position. Many entries hold
 * identical literals but remain separate slots, so editing one never changes another.
 */
public abstract class PassportColors {
    /**
     * Most entries pass a long to F_2.c, because their literals exceed Integer.MAX_VALUE
     * (2147483647) and cannot be ints.
     */
    public static final long passportColor01 = F_2.c(4280690227L);
    public static final long passportColor02 = F_2.c(4294967295L);
    public static final long passportColor03 = F_2.c(4280887603L);
    public static final long passportColor04 = F_2.c(4294967295L);
    public static final long passportColor05 = F_2.c(4286941342L);
    public static final long passportColor06 = F_2.c(4294967295L);
    /**
     * The few entries built with F_2.b take an int literal. Keep the matching method when changing
     * a value, since a literal above 2147483647 cannot go through the int form.
     */
    public static final long passportColor07 = F_2.b(615823564);
    public static final long passportColor08 = F_2.c(4280690227L);
    public static final long passportColor09 = F_2.c(4280358172L);
    public static final long passportColor10 = F_2.c(4294967295L);
    public static final long passportColor11 = F_2.c(4282528827L);
    public static final long passportColor12 = F_2.c(4292395981L);
    public static final long passportColor13 = F_2.c(4290386458L);
    public static final long passportColor14 = F_2.c(4294967295L);
    public static final long passportColor15 = F_2.c(4294957782L);
    public static final long passportColor16 = F_2.c(4282449922L);
    public static final long passportColor17 = F_2.c(4294967295L);
    public static final long passportColor18 = F_2.c(4280690227L);
    public static final long passportColor19 = F_2.c(4294967295L);
    public static final long passportColor20 = F_2.c(4280690227L);
    public static final long passportColor21 = F_2.c(4293190120L);
    public static final long passportColor22 = F_2.c(4282861131L);
    public static final long passportColor23 = F_2.b(1119140044);
    public static final long passportColor24 = F_2.c(4291347916L);
    public static final long passportColor25 = F_2.c(4278190080L);
    public static final long passportColor26 = F_2.c(4281413681L);
    public static final long passportColor27 = F_2.c(4294242544L);
    public static final long passportColor28 = F_2.c(4291282386L);
    public static final long passportColor29 = F_2.c(4292729306L);
    public static final long passportColor30 = F_2.c(4294967295L);
    public static final long passportColor31 = F_2.c(4294967295L);
    public static final long passportColor32 = F_2.c(4294439923L);
    public static final long passportColor33 = F_2.c(4294045165L);
    public static final long passportColor34 = F_2.c(4293650408L);
    public static final long passportColor35 = F_2.c(4293255650L);
    public static final long passportColor36 = F_2.c(4294638335L);
    public static final long passportColor37 = F_2.c(4281347898L);
    public static final long passportColor38 = F_2.c(4294638335L);
    public static final long passportColor39 = F_2.c(4280229668L);
    public static final long passportColor40 = F_2.b(1978724607);
    public static final long passportColor41 = F_2.c(4281348148L);
    public static final long passportColor42 = F_2.b(351992575);
    public static final long passportColor43 = F_2.c(4294638335L);
    public static final long passportColor44 = F_2.c(4292264394L);
    public static final long passportColor45 = F_2.c(4282002740L);
    public static final long passportColor46 = F_2.c(4281015845L);
    public static final long passportColor47 = F_2.c(4290488497L);
    public static final long passportColor48 = F_2.c(4294948011L);
    public static final long passportColor49 = F_2.c(4285071365L);
    public static final long passportColor50 = F_2.c(4287823882L);
    public static final long passportColor51 = F_2.c(4294957782L);
    public static final long passportColor52 = F_2.c(4280229668L);
    public static final long passportColor53 = F_2.c(4294638335L);
    public static final long passportColor54 = F_2.c(4280229668L);
    public static final long passportColor55 = F_2.c(4294638335L);
    public static final long passportColor56 = F_2.c(4282861131L);
    public static final long passportColor57 = F_2.c(4291347916L);
    public static final long passportColor58 = F_2.b(620428031);
    public static final long passportColor59 = F_2.c(4282861131L);
    public static final long passportColor60 = F_2.c(4278190080L);
    public static final long passportColor61 = F_2.c(4293255650L);
    public static final long passportColor62 = F_2.c(4281413681L);
    public static final long passportColor63 = F_2.c(4284374377L);
    public static final long passportColor64 = F_2.c(4279505684L);
    public static final long passportColor65 = F_2.c(4282005818L);
    public static final long passportColor66 = F_2.c(4279111183L);
    public static final long passportColor67 = F_2.c(4280032028L);
    public static final long passportColor68 = F_2.c(4280295200L);
    public static final long passportColor69 = F_2.c(4280953386L);
    public static final long passportColor70 = F_2.c(4281676853L);
}
