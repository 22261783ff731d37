package app.dispatch4

/** What a presenter's [BasePresenter.intents] tell about its view. */
enum class ViewEvent {
    VIEW_ATTACHED,
    VIEW_DETACHED,
}
