package com.yandex.passport.internal.usecase

/**
 * Written (in no file; the web card's dependencies name it): the use case that picks a push's
 * picture for the web card. Nothing built calls a member of it yet; its members come with their
 * callers (the web card's view model, out of the build).
 */
internal class SelectPushPictureUseCase
