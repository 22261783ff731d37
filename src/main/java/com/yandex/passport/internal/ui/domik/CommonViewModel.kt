package com.yandex.passport.internal.ui.domik

import androidx.lifecycle.ViewModel

/**
 * Written (no file holds it): the view model that the domik flow's screens share (the
 * registration router carries it).
 */
open class CommonViewModel : ViewModel()
