package com.yandex.passport.internal.ui.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as j_2

/**
 * Прозрачный фрагмент: фон родительского контейнера делается прозрачным.
 */
open class TransparentFragment : j_2() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // В альбомной ориентации действие откладывается до отрисовки view
        @Suppress("DEPRECATION")
        if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Posting delays the request until the view's queued work runs.
            // SCREEN_ORIENTATION_USER lets the user's rotation setting decide. In portrait the
            // orientation is left unchanged.
            view.post { requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER }
        }
    }

    final override fun onStart() {
        super.onStart()
        // Throws if the view is null. The parent must be a View, or the cast fails.
        view!!.apply {
            // Фон родителя делается прозрачным
            (parent as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }






}
