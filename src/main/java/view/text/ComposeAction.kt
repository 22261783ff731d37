package view.text

/** An action run with itself (R8's merged name; app.disposable.DisposableHolder carries one). */
class ComposeAction(val action: (ComposeAction) -> Unit)
