package com.yandex.passport.internal.ui.social.gimap

/** A mail-server sign-in's state, as its fragments bind and update it (no file reads a field of it). */
open class GimapState
