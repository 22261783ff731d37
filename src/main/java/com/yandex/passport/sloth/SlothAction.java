/*
 * Marker interface for actions, implemented by GetEbsState and ResetAction.
 */
package com.yandex.passport.sloth;

public interface SlothAction {
}
