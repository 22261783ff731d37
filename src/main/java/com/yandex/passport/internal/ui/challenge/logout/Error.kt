/*
 * Carries a nullable Throwable that LogoutReducer copies into ServiceSession.throwable.
 */
package com.yandex.passport.internal.ui.challenge.logout

data class Error(val throwable: Throwable?) : ChallengeLogoutState
