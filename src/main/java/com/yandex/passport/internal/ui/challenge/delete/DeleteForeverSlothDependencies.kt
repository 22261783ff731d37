package com.yandex.passport.internal.ui.challenge.delete

/**
 * Written (the delete screen's graph `DeleteForeverComponent` hands it out as its sloth UI; no file
 * reads a member): the delete screen's web-page (sloth) UI dependencies.
 */
interface DeleteForeverSlothDependencies
