package lambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.HighlightedTextByNative;
import ru.yandex.metro.common.domain.model.HighlightedTextRangeByNative;

/** Lazy values of the common models; kind 9: the highlighted ranges of a native highlighted text. */
public final class IndexedFunction implements Function0<Object> {
    private final int kind;
    private final Object owner;

    public IndexedFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind != 9) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        List<com.yandex.metrokit.scheme.HighlightedStringRange> ranges =
                ((HighlightedTextByNative) owner).nativeText.getHighlights();
        List<HighlightedTextRangeByNative> result = new ArrayList<>(ranges.size());
        for (com.yandex.metrokit.scheme.HighlightedStringRange range : ranges) {
            result.add(new HighlightedTextRangeByNative(range));
        }
        return result;
    }
}
