package com.yandex.passport.internal.ui.challenge.delete

/**
 * Written (in no file; the delete challenge's model names it): what the delete challenge's model
 * tells its screen ([DeleteForeverEffect]s and [SlothWish]).
 */
interface Action
