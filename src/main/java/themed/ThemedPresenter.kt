package themed

import app.statusbar.StatusBarController

/** A presenter whose screen sets the status bar mode while its view is attached. */
interface ThemedPresenter {
    fun themeModes(): StatusBarController
}
