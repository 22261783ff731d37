package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * Written bare (R8's `roundabout.n_2`, in no other file; the first commit's `app/di/factory/ServiceFactory` 22 hands it
 * to [RoundaboutAccountsLoader]; the name is this build's). No file calls a member of it.
 */
class RoundaboutItemsSource
