package com.yandex.passport.internal.usecase.ui

/** Written bare (R8's `usecase.ui.e0_2`, in no other file): [S_2]'s first slot. */
internal interface e0_2
