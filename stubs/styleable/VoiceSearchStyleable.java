// Stand-in for the voice SDK's VoiceSearchStyleable (the maker's outside code; not served): the voice layout's attributes (0 height ratio, 1 landscape mode)
package styleable;


import ru.yandex.searchlib.R;

public final class VoiceSearchStyleable {
    public static final int[] ATTRS = R.styleable.VoiceSearchLayout;

    private VoiceSearchStyleable() {
    }
}
