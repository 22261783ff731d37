package app.metro.main.ui.mvp

/** A screen's presenter, as MvpFragment creates and keeps it. */
interface Presenter
