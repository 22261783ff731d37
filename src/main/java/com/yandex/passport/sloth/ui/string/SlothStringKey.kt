package com.yandex.passport.sloth.ui.string

/** The strings the sloth screens show; the host's string repository gives each its resource. */
enum class SlothStringKey {
    ERROR_DIALOG_MESSAGE,
    ERROR_404,
    ERROR_NETWORK,
    ERROR_BACK,
    WEB_LOADER_FATAL_ERROR_TEXT,
    WEB_LOADER_FATAL_ERROR_DIALOG_BUTTON,
    WEB_LOADER_DBI_SHEET_TITLE,
    ERROR_TRY_AGAIN,
    UNSUPPORTED_FORMAT,
    ERROR_BUTTON_CLOSE;

    /** The names the error views and the Compose screen give four of the keys. */
    companion object {
        @JvmField val BACK_BUTTON = ERROR_BACK
        @JvmField val ERROR_CONNECTION_LOST = ERROR_NETWORK
        @JvmField val ERROR_UNEXPECTED = ERROR_DIALOG_MESSAGE
        @JvmField val CLOSE = ERROR_BUTTON_CLOSE
    }
}
