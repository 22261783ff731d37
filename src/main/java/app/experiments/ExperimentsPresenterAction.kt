/*
 * Applies one screen intent, chosen by kind: 0 stores an edited value, 1 resets an experiment and
 * rebuilds the state, and any other kind navigates back.
 */
package app.experiments

class ExperimentsPresenterAction(
    private val presenter: ExperimentsPresenter,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val (experimentName, value) = p1 as Pair<String, String>

                // An empty field is written as null rather than as an empty string.
                val experiment = ExperimentsPresenter.findExperiment(experimentName)
                presenter.experimentsManager.localSource.preferences.edit()
                    .putString(experiment.key, if (value.isEmpty()) null else value)
                    .apply()
            }
            1 -> {
                val experimentName = p1 as String
                val experiment = ExperimentsPresenter.findExperiment(experimentName)
                val manager = presenter.experimentsManager
                // A stored default wins over the experiment's built-in one
                val resetValue = manager.mapkitSource.preferences.getString(experiment.key, null)
                    ?: experiment.initialValue
                // The reset value goes to the local store before the state is rebuilt, so the new
                // state reflects it.
                manager.localSource.preferences.edit().putString(experiment.key, resetValue).apply()

                // Replace the state only if nobody changed it meanwhile, otherwise retry
                val stateHolder = presenter.state
                // The new state is rebuilt on every try. It is swapped in only if the identity
                // check still holds inside the lock, and otherwise the loop repeats until one swap
                // succeeds.
                while (true) {
                    val current = stateHolder.value
                    val newState = presenter.stateMapper.createState()
                    if (stateHolder.value === current) {
                        val updated = synchronized(stateHolder) {
                            if (stateHolder.value === current) {
                                stateHolder.accept(newState)
                                true
                            } else {
                                false
                            }
                        }
                        if (updated) {
                            return
                        }
                    }
                }
            }
            else -> presenter.navigator.goBack()
        }
    }
}
