/*
 * Builds lookup tables once, at class load, that turn enum ordinals into the dense case numbers of
 * a switch. Only the social-configuration table is kept in a field, and RoundaboutItemsLambda
 * switches on it to pick a social provider.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.SocialBindingConfiguration;
import com.yandex.passport.api.ChildishLevel;

// Tables that map enum ordinals to the case numbers used in switches.
public abstract class RoundaboutSwitchMaps {
    /**
     * Indexed by SocialBindingConfiguration ordinal: ordinals 0 to 7 map to cases 1 to 8. Any
     * later ordinal keeps the array default 0, which matches no case and falls to default; for
     * example, ordinal 2 gives case 3.
     */
    public static final int[] SOCIAL_CONFIGURATION_CASES;

    static {
        int[] accountKindCases = new int[ChildishLevel.values().length];
        try {
            accountKindCases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ChildishLevel portal = ChildishLevel.PORTAL;
            accountKindCases[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ChildishLevel portal = ChildishLevel.PORTAL;
            accountKindCases[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ChildishLevel portal = ChildishLevel.PORTAL;
            accountKindCases[7] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values(), so every ordinal of the enum as loaded at run time is a valid
        // index, including any constants added later.
        int[] socialCases = new int[SocialBindingConfiguration.values().length];
        // Each store has its own NoSuchFieldError catch. The JVM raises that error when a
        // referenced enum constant is absent at run time, so a missing constant leaves only its
        // own slot at 0 instead of failing class initialization.
        try {
            socialCases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            SocialBindingConfiguration vkontakte = SocialBindingConfiguration.VKONTAKTE;
            socialCases[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all eight slots have been filled.
        SOCIAL_CONFIGURATION_CASES = socialCases;
        int[] accountTypeCases = new int[AccountType.values().length];
        try {
            accountTypeCases[AccountType.PORTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            accountTypeCases[AccountType.LITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            accountTypeCases[AccountType.PDD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            accountTypeCases[AccountType.SOCIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            accountTypeCases[AccountType.CHILDISH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
