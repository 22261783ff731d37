package Vh

import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.StorageCorrupted
import com.yandex.passport.internal.report.reporters.FlagReporter
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView
import com.yandex.passport.internal.ui.bouncer.chooser.OnItemSelected

/**
 * R8-merged one-argument lambda of the program (written from its callers), by kind: 28, the master
 * chooser's pick (`ChooserViewContent`): the picked row goes to the bouncer as [OnItemSelected]; 20, the
 * library's preferences store's corruption (`common/ServiceFactory` id 7): reported, and the store
 * starts again from empty preferences.
 */
internal class a_2(private val kind: Int, private val captured: Any) : (Any?) -> Any? {

    override fun invoke(value: Any?) = when (kind) {
        28 -> (captured as MasterChooserView).wishSource.send(OnItemSelected(value as ChooserMarker))
        20 -> {
            (captured as FlagReporter).reportVarargEvent(StorageCorrupted, ErrorParam(value as? Throwable))
            P1.b_2()
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
