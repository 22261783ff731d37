package com.yandex.passport.internal.ui.bouncer

/**
 * Written (no file holds it; `di/module/MultiFeatureProvider` id 4 hands it to [BouncerViewModel]):
 * what the bouncer was opened with. No file reads a member of it.
 */
internal class BouncerParams
