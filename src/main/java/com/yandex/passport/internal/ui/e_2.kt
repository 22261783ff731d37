package com.yandex.passport.internal.ui

/** [com.yandex.passport.internal.usecase.ui.S_2]'s third slot, made in place (R8's `ui.e_2`). */
internal class e_2
