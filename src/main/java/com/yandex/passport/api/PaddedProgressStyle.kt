package com.yandex.passport.api

/**
 * A progress style drawn with room around it, whose progress view takes the size's width as its end
 * margin (the web layout's progress rule reads it). No style given is one.
 */
interface PaddedProgressStyle
