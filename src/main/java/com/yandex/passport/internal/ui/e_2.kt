package com.yandex.passport.internal.ui

/** Written bare (R8's `ui.e_2`, in no other file): [com.yandex.passport.internal.usecase.ui.S_2]'s third slot, made in place. */
internal class e_2
