package pushcard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import localization.LocalizedString
import ru.yandex.metro.R
import ru.yandex.metro.push.domain.model.RawPushData
import java.util.Locale

/**
 * The card of a push's payload, which the older navigator's `goToPushCard` opens: its title,
 * description and source, each in the device's language, else the first one the push gives. The
 * texts are kept in the arguments, so a recreated card shows them again; a tap on the source opens
 * its web address.
 */
class PushCardFragment : Fragment() {

    fun setPayload(payload: RawPushData.Payload) {
        arguments = Bundle().apply {
            putString(TITLE, payload.title?.let(::text))
            putString(DESCRIPTION, payload.description?.let(::text))
            putString(SOURCE, payload.source?.title?.let(::text))
            putString(SOURCE_URL, payload.source?.webUrl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.push_card, container, false)
        val args = requireArguments()
        (view.findViewById<View>(R.id.push_card_title) as TextView).text = args.getString(TITLE)
        (view.findViewById<View>(R.id.push_card_description) as TextView).text = args.getString(DESCRIPTION)
        val source = view.findViewById<View>(R.id.push_card_source) as TextView
        source.text = args.getString(SOURCE)
        args.getString(SOURCE_URL)?.let { url ->
            source.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
        return view
    }

    private companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val SOURCE = "source"
        const val SOURCE_URL = "sourceUrl"

        fun text(string: LocalizedString): String? =
            string.texts[Locale.getDefault().language] ?: string.texts.values.firstOrNull()
    }
}
