package com.yandex.passport.internal.ui.challenge.logout

/**
 * Written (in no file; the logout sheet's builder and content name it): what the logout sheet is
 * opened with, as its builder takes it: the sheet's [LogoutProperties].
 */
interface BSContentState
