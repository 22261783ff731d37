package com.yandex.passport.internal.usecase.ui

/** [S_2]'s first slot (R8's `usecase.ui.e0_2`). */
internal interface e0_2
