/*
 * Empty final class with no fields or methods; it carries no state.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public final class LogoutBottomSheetMarker {
}
