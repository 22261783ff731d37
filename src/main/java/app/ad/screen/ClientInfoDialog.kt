package app.ad.screen

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.R
import app.ad.AdPromo
import fragment.arguments.ChooserWrapperLambda

/** The advertiser's info of an ad (its name and registration numbers) with the ad's terms. */
class ClientInfoDialog : DialogFragment() {

    var promo: AdPromo by ChooserWrapperLambda({ arguments }, { arguments = it })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.advertiser_default_info)
            .setMessage(listOfNotNull(promo.getDescription(), promo.getDisclaimer()).joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
