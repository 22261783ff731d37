package com.yandex.passport.internal.usecase.ui

/** [S_2]'s fifth slot (R8's `usecase.ui.r_2`). */
internal interface r_2
