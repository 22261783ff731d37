package com.yandex.passport.internal.ui.authsdk

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The auth-SDK screen, a bottom sheet that opens expanded ([BottomSheetShowListener]). Its listeners
 * `BottomSheetShowListener`, `ResultObserver` and `ViewClickListener` name it. Its body, the view
 * model's flow, is not here, and nothing shows it yet.
 * A result listener gets the screen itself (`ResultObserver` kind 1: it is the `AuthSdkResult2`); an
 * error's route goes to the activity's shared [commonViewModel].
 */
internal class AuthSdkFragment : BottomSheetDialogFragment(), AuthSdkResult2 {

    /** The screen's route ([AuthSdkViewModel]), made by `AuthSdkDependenciesProvider`. */
    lateinit var viewModel: AuthSdkViewModel

    /** The asking application's icon; its tag is the url being loaded (`app.dispatch2.DispatchingListener` 16 sets the loaded bitmap). */
    lateinit var appIcon: ImageView

    /** The account's avatar; its tag is the url being loaded (`app.dispatch2.DispatchingListener` 17). */
    lateinit var avatar: ImageView

    val commonViewModel: AuthSdkViewModel2
        get() = ViewModelProvider(requireActivity())[AuthSdkViewModel2::class.java]

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(BottomSheetShowListener(this)) }
}
