package text.compat;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/** R8's merged statics of Compose's text layout, as TextMeasurer calls them. */
public final class TextLayoutDefaults {
    private TextLayoutDefaults() {
    }

    /** The platform heuristic of a text direction: 0 LTR, 1 RTL, 2 and 3 first strong (LTR, RTL), 4 any RTL, 5 the locale's; others first strong LTR. */
    public static TextDirectionHeuristic textDirectionHeuristic(int textDirection) {
        switch (textDirection) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case 5:
                return TextDirectionHeuristics.LOCALE;
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
