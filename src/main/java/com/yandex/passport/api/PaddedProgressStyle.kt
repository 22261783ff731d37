package com.yandex.passport.api

/**
 * Written (in no file; the web layout's progress rule reads it): a progress style drawn with room
 * around it, whose progress view takes the size's width as its end margin. No style given is one.
 */
interface PaddedProgressStyle
