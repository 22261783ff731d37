/*
 * A dialog fragment that fills a title and description from its textMessageRequest and offers an
 * action button plus an optional dismiss control. By default, the action button gets a
 * MessageClickListener. When the request carries a button spec, that spec's name and a
 * ButtonClickListener replace the default. The dismiss control becomes visible only if the spec is
 * cancellable. The request is read only in onViewCreated, after onCreateView has inflated the
 * layout whose views the delegated properties look up.
 */
package dialog.textmessage

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.bundle.BundlePropertySetter
import app.bundle.SwitchFunction
import dialog.base.AccountItemViews
import ru.yandex.metro.R
import ru.yandex.metro.common.dialog.domain.TextMessageRequest
import fragment.arguments.ChooserWrapperLambda

class TextMessageDialog : AccountItemViews() {

    /**
     * onViewCreated reads this, so it must hold a request by the time the view is created.
     */
    var textMessageRequest: TextMessageRequest by ChooserWrapperLambda(
        BundlePropertySetter(3, this),
        SwitchFunction(3, this),
    )

    private val title: TextView by android.support.v4.media.session.a_2.E(this, R.id.title)

    private val description: TextView by android.support.v4.media.session.a_2.E(this, R.id.description)

    private val dismiss: View by android.support.v4.media.session.a_2.E(this, R.id.dismiss)

    private val action: Button by android.support.v4.media.session.a_2.E(this, R.id.actionButton)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(textMessageRequest.title)
        description.setText(textMessageRequest.content)
        // Hidden first, so it appears only when the request's button spec is cancellable.
        dismiss.visibility = View.GONE
        action.setOnClickListener(MessageClickListener(this, 0))
        // With no button spec, the action button keeps its layout text and the default listener
        // set just above.
        textMessageRequest.request?.let { button ->
            if (button.cancellable) {
                dismiss.visibility = View.VISIBLE
                dismiss.setOnClickListener(MessageClickListener(this, 1))
            }
            action.setText(button.buttonName)
            action.setOnClickListener(ButtonClickListener(this, button, 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            toString()
        }
        // Dialog style is set once on creation
        style = 1
    }
}
