package view.text

/** Written (R8's merged name; app.disposable.DisposableHolder carries one): an action run with itself. */
class ComposeAction(val action: (ComposeAction) -> Unit)
