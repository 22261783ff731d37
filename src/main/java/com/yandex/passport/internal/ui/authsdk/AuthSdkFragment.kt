package com.yandex.passport.internal.ui.authsdk

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Written (in no file; its listeners `BottomSheetShowListener`, `ResultObserver` and
 * `ViewClickListener` name it): the auth-SDK screen, a bottom sheet that opens expanded
 * ([BottomSheetShowListener]). Its body, the view model's flow, is in no file, and nothing shows it yet.
 */
internal class AuthSdkFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(BottomSheetShowListener(this)) }
}
