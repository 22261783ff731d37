package Vh

import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView
import com.yandex.passport.internal.ui.bouncer.chooser.OnItemSelected

/**
 * R8-merged one-argument lambda of the program (written from its callers), by kind: 28, the master
 * chooser's pick (`ChooserViewContent`): the picked row goes to the bouncer as [OnItemSelected].
 */
internal class a_2(private val kind: Int, private val captured: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) = when (kind) {
        28 -> (captured as MasterChooserView).wishSource.send(OnItemSelected(value as ChooserMarker))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
