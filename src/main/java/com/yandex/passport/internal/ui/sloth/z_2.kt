package com.yandex.passport.internal.ui.sloth

/**
 * The module `app.ads.availability.DependencyFactory` 8 is given as its output (only its type is
 * checked there; R8's name).
 */
class z_2
