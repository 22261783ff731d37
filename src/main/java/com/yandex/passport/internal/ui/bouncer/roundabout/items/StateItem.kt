package com.yandex.passport.internal.ui.bouncer.roundabout.items

/** An account that a new profile can be made under, as the roundabout's create-profile row holds it. */
interface StateItem
