package com.yandex.passport.internal.ui.sloth

/**
 * Written (R8 name, in no file): the module `app.ads.availability.DependencyFactory` 8 is given as its
 * output (only its type is checked there).
 */
class z_2
