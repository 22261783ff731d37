package com.airbnb.lottie

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for Lottie's animation view (the Lottie library is not in this build's cache): a plain
 * image view; no animation is played.
 */
open class LottieAnimationView(context: Context) : AppCompatImageView(context)
