package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface LogoutBottomSheetContract {

}
