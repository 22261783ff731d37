/*
 * Produces a LogoutBottomSheetComponent through its single build method.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public interface LogoutBottomSheetComponentBuilder {
    LogoutBottomSheetComponent build();
}
