package text.layout;

import kotlin.text.StringsKt;

import app.dispatch.HashHelper;

// Sample texts of one and two lines used to measure line heights.
public abstract class MeasureTextHolder {

    public static final String probeText;

    public static final String probeTextLines;

    static {
        // Ten "H" characters, measured as one line.
        String repeated = StringsKt.repeat("H", 10);
        probeText = repeated;
        // Two copies joined by a newline force exactly two lines.
        probeTextLines = HashHelper.join(repeated, repeated, '\n');
    }
}
