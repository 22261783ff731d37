/*
 * Shows a confirmation dialog naming the account from the "display_name" argument and reports the
 * user's answer through a view model scoped to the hosting activity. The accept button sets
 * acceptEvent to true; the cancel button and a back or outside cancel set declineEvent to true.
 * Button clicks come in through AcceptDialogClickListener, and the fragment then dismisses itself.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.ui.base.TransparentFragment

internal class AcceptDialogFragment : TransparentFragment() {

    /**
     * Throws if the fragment was created without arguments; a missing key yields a null name.
     */
    private val accountName get() = requireNotNull(arguments).getString("display_name")

    // The view model is shared with the hosting activity.
    private val acceptDialogViewModel: AcceptDialogViewModel
        get() {
            // A new provider is built on each access, but the activity's store returns the same
            // instance every time.
            val activity = requireActivity()
            return ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras,
            ).get(AcceptDialogViewModel::class.java)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.passport_dialog_accept_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain all three views; a missing one throws here.
        val acceptButton = view.findViewById<Button>(R.id.button_accept)!!
        val cancelButton = view.findViewById<Button>(R.id.button_cancel)!!
        val primaryTextView = view.findViewById<TextView>(R.id.qr_primary_text)!!

        acceptButton.setOnClickListener(AcceptDialogClickListener(this, AcceptDialogClickListener.TYPE_ACCEPT))
        cancelButton.setOnClickListener(AcceptDialogClickListener(this, AcceptDialogClickListener.TYPE_CANCEL))
        primaryTextView.text = getString(R.string.passport_enter_into_account, accountName)
    }

    /**
     * Covers closing without a button, since dismiss() from the handlers below does not reach
     * onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        acceptDialogViewModel.declineEvent.setValue(true)
    }

    internal fun onYesClick() {
        acceptDialogViewModel.acceptEvent.setValue(true)
        dismiss()
    }

    internal fun onNoClick() {
        acceptDialogViewModel.declineEvent.setValue(true)
        dismiss()
    }

    companion object {
        /**
         * Exposed to Java code as a plain static field.
         */
        @JvmField
        val canonicalName: String = AcceptDialogFragment::class.java.canonicalName!!
    }
}
