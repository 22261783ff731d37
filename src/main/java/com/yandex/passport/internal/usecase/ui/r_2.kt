package com.yandex.passport.internal.usecase.ui

/** Written bare (R8's `usecase.ui.r_2`, in no other file): [S_2]'s fifth slot. */
internal interface r_2
