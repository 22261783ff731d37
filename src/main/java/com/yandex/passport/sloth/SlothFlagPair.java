/*
 * Wish type with two distinct shared instances, primary and secondary, compared by identity.
 */
package com.yandex.passport.sloth;

public final class SlothFlagPair implements SlothWish {

    public static final SlothFlagPair primary = new SlothFlagPair();
    public static final SlothFlagPair secondary = new SlothFlagPair();
}
