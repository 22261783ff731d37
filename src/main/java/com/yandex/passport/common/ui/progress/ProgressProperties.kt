package com.yandex.passport.common.ui.progress

/** How a sign-in screen shows its progress. */
interface ProgressProperties
