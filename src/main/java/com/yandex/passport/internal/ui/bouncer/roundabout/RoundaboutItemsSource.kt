package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * R8's `roundabout.n_2`, bare (the name is this build's): `app/di/factory/ServiceFactory` 22 hands it to
 * [RoundaboutAccountsLoader]. No file calls a member of it.
 */
class RoundaboutItemsSource
