package M;

import androidx.compose.foundation.MutatePriority;
import kotlinx.coroutines.Job;

/** A mutator of M.x_2's mutex (R8's Q_2 and e0_2 are Compose's MutatePriority and kotlinx's Job). */
public final class v_2 {
    public final MutatePriority a;
    public final Job b;


    /**
     * Stores both values as given; neither is checked for null.
     */
    public v_2(MutatePriority first, Job second) {
        this.a = first;
        this.b = second;
    }

}
