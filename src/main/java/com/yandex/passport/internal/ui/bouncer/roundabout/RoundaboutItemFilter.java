/*
 * Predicate objects that test an item's runtime type. There is one shared instance per tested
 * class, chosen by the type code passed to the constructor, and each invoke returns a boxed
 * Boolean.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileState;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.MasterMember;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;

import kotlin.jvm.functions.Function1;

public final class RoundaboutItemFilter implements Function1 {
    public static final RoundaboutItemFilter IS_ACCOUNTS_LIST = new RoundaboutItemFilter(0);
    public static final RoundaboutItemFilter IS_FLAG_ITEM = new RoundaboutItemFilter(1);
    public static final RoundaboutItemFilter IS_ORGANIZATION = new RoundaboutItemFilter(2);
    public static final RoundaboutItemFilter IS_ACCOUNT = new RoundaboutItemFilter(3);
    public static final RoundaboutItemFilter IS_NEW_ACCOUNT = new RoundaboutItemFilter(4);
    public final int type;

    public RoundaboutItemFilter(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 matches CreateProfileState, 1 AddNewItem, 2 Phonish and 3 DefaultAccount; 4 and
        // any other code match MasterMember. Because the test is instanceof, a null item always
        // gives false.
        switch (this.type) {
            case 0:
                return obj instanceof CreateProfileState;
            case 1:
                return obj instanceof com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewItem;
            case 2:
                return obj instanceof Phonish;
            case 3:
                return obj instanceof DefaultAccount;
            default:
                return obj instanceof MasterMember;
        }
    }
}
