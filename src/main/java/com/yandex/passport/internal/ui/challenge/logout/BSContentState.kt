package com.yandex.passport.internal.ui.challenge.logout

/**
 * What the logout sheet is opened with, as its builder takes it: the sheet's [LogoutProperties]
 * (the logout sheet's builder and content name it).
 */
interface BSContentState
