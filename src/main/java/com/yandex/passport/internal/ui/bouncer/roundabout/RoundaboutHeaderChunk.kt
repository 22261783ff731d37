package com.yandex.passport.internal.ui.bouncer.roundabout

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 4 hands it to
 * [RoundaboutChunk], no file calls a member): the roundabout's header part.
 */
class RoundaboutHeaderChunk
