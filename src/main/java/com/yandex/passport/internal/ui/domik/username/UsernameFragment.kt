package com.yandex.passport.internal.ui.domik.username

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment

/**
 * The registration's name step, made with the track (in the steps' "track" argument) and the
 * phonish account to upgrade (the sms step opens it for a phonish account's upgrade). Its own
 * screen is not here; it is made by [newInstance] only.
 */
internal class UsernameFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = UsernameFragment::class.java.canonicalName!!

        fun newInstance(track: DomikTrack, account: PassportAccount): UsernameFragment = UsernameFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DomikBaseFragment.KEY_TRACK, track)
                putParcelable("master-account", account)
            }
        }
    }
}
