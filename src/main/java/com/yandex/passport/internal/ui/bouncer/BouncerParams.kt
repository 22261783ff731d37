package com.yandex.passport.internal.ui.bouncer

/**
 * What the bouncer was opened with (`di/module/MultiFeatureProvider` id 4 hands it to
 * [BouncerViewModel]). No file reads a member of it.
 */
internal class BouncerParams
