package app.settings

/**
 * A settings presenter's callback; [kind] selects it. 6: the NFC switch's save failed, so the
 * presenter reads its settings again and the switch shows the stored value.
 */
class PresenterCallback(val presenter: SettingsPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        presenter.stateSubject.onNext(Unit)
        return Unit
    }
}
