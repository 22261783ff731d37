package com.yandex.passport.common.ui.compose.theme;

import H0.C_2;

import L.z0_2;

import L0.A_2;
import L0.H_2;
import L0.s_2;

import Mb.J_2;

import sb.m_2;

/**
 * Built once on class load and shared by every theme pass.
 */
public abstract class Typography {
    public static final z0_2 typography;

    static {
        // All ten styles share these four font entries. The second entry differs from the others
        // in its last two arguments, 1 and 8.
        H_2[] fontEntries = new H_2[4];
        A_2 regular = A_2.f;
        fontEntries[0] = M4.c_2.a(2131296274, regular, 0, 12);
        fontEntries[1] = M4.c_2.a(2131296275, regular, 1, 8);
        A_2 medium = A_2.g;
        fontEntries[2] = M4.c_2.a(2131296273, medium, 0, 12);
        fontEntries[3] = M4.c_2.a(2131296272, A_2.h, 0, 12);
        s_2 fontEntryList = new s_2(m_2.H(fontEntries));
        long fontSize1 = J_2.A(52);
        long lineHeight1 = J_2.A(56);
        // Each line height is the font size plus 4, for example 52 and 56, then 40 and 44. All
        // styles pass the same final argument.
        C_2 style1 = new C_2(fontSize1, regular, fontEntryList, lineHeight1, 16646105);
        long fontSize2 = J_2.A(40);
        long lineHeight2 = J_2.A(44);
        C_2 style2 = new C_2(fontSize2, regular, fontEntryList, lineHeight2, 16646105);
        long fontSize3 = J_2.A(32);
        long lineHeight3 = J_2.A(36);
        C_2 style3 = new C_2(fontSize3, regular, fontEntryList, lineHeight3, 16646105);
        long fontSize4 = J_2.A(24);
        long lineHeight4 = J_2.A(28);
        C_2 style4 = new C_2(fontSize4, medium, fontEntryList, lineHeight4, 16646105);
        long fontSize5 = J_2.A(20);
        long lineHeight5 = J_2.A(24);
        C_2 style5 = new C_2(fontSize5, medium, fontEntryList, lineHeight5, 16646105);
        long fontSize6 = J_2.A(18);
        long lineHeight6 = J_2.A(22);
        C_2 style6 = new C_2(fontSize6, medium, fontEntryList, lineHeight6, 16646105);
        long fontSize7 = J_2.A(18);
        long lineHeight7 = J_2.A(22);
        // Same 18/22 metrics as style6, differing only in weight.
        C_2 style7 = new C_2(fontSize7, regular, fontEntryList, lineHeight7, 16646105);
        long fontSize8 = J_2.A(16);
        long lineHeight8 = J_2.A(20);
        C_2 style8 = new C_2(fontSize8, regular, fontEntryList, lineHeight8, 16646105);
        long fontSize9 = J_2.A(14);
        long lineHeight9 = J_2.A(18);
        C_2 style9 = new C_2(fontSize9, regular, fontEntryList, lineHeight9, 16646105);
        long fontSize10 = J_2.A(16);
        long lineHeight10 = J_2.A(20);
        // Same 16/20 metrics as style8, but with the medium weight.
        C_2 style10 = new C_2(fontSize10, medium, fontEntryList, lineHeight10, 16646105);
        // z0_2 takes the ten styles by position, so reordering them reassigns roles.
        typography = new z0_2(style1, style2, style3, style4, style5, style6, style7, style8, style9, style10, 12736);
    }
}
