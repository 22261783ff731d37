package app.binding

import android.view.View
import android.widget.ProgressBar

/**
 * Holds the progress bar found inside [view].
 */
public class ProgressBinding(val view: View) {

     /**
      * Looked up in [view] under R.id.viewTag_progress_visible through a property delegate.
      */
     val progress: ProgressBar by android.support.v4.media.session.a_2.F(view, R.id.viewTag_progress_visible)

}
