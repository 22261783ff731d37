/*
 * Reset action with no data, used through its single shared INSTANCE.
 */
package com.yandex.passport.sloth;

public final class ResetAction implements SlothAction {

    public static final ResetAction INSTANCE = new ResetAction();
}
