package com.yandex.passport.internal.ui.challenge.delete

/**
 * What the delete challenge's model tells its screen ([DeleteForeverEffect]s and [SlothWish]). The
 * delete challenge's model names it.
 */
interface Action
