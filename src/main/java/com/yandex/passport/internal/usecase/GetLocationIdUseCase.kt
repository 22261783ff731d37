package com.yandex.passport.internal.usecase

/**
 * Written (the delete screen's graph `DeleteForeverComponent` names it; its one member caller,
 * `methods/performer/LocationIdPerformer`, is out): the use case that finds an account's location id.
 */
class GetLocationIdUseCase
