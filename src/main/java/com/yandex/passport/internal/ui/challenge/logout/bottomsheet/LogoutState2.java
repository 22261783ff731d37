/*
 * A marker interface for sheet states, implemented by InitialState and ExceptionState.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public interface LogoutState2 {

}
