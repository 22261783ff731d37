package rateapp

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.external.EntryAnimations
import app.fragment.backstack.StackEntry

/** The back-stack entry of the rate-app dialog of [type], a card over the scheme. */
class RateAppEntry(private val type: NonBlockingDialogType) :
    StackEntry(RateAppDialog::class.java.name, 2131427545, EntryAnimations.overlay) {

    override fun createFragment(): Fragment = RateAppDialog().apply {
        arguments = Bundle().apply { putSerializable("dialogType", type) }
    }
}
