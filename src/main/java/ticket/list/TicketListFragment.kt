package ticket.list

import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch4.PresenterFragment
import app.nfc.NfcReader
import app.statusbar.StatusBarController
import fragment.arguments.ChooserWrapperLambda

class TicketListFragment :
    PresenterFragment<TicketsView, TicketListPresenter>() {

    /**
     * The tag lives in the fragment arguments, so it is restored with them when the fragment is
     * recreated.
     */
    var tag: Tag by ChooserWrapperLambda({ arguments }, { arguments = it })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_ticket_list, container, false)

    /**
     * The reader wraps the tag from the arguments; the navigator and status bar controller come
     * from the activity component, cast to the types the presenter takes.
     */
    override fun createPresenter(savedInstanceState: Bundle?): TicketListPresenter {
        val injector = dependencyInjector

        return TicketListPresenter(
            NfcReader(tag),
            injector.flowProvider.get() as TicketNavigator,
            injector.pendingRegistry.get() as StatusBarController
        )
    }

    override fun extractState(viewRootedAt: View) =
        TicketListView(viewRootedAt)
}
