/*
 * A component interface with one method that injects into a LogoutBottomSheetActivity.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public interface LogoutBottomSheetComponent {
    void inject(LogoutBottomSheetActivity activity);
}
