package com.yandex.passport.internal.ui.challenge.delete

/**
 * The delete screen's web-page (sloth) UI dependencies (the delete screen's graph
 * `DeleteForeverComponent` hands it out as its sloth UI; no file reads a member).
 */
interface DeleteForeverSlothDependencies
