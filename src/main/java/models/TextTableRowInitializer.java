package models;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTableRow;

/** The lazy cells of a native text-table row: kind 0 its content, 1 its title (null when absent). */
public final class TextTableRowInitializer implements Function0<Object> {
    private final TextTableRow row;
    private final int kind;

    public TextTableRowInitializer(TextTableRow row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.LocalizedString text =
                kind == 0 ? row.nativeRow.getContent() : row.nativeRow.getTitle();
        return text == null ? null : new LocalizedString(text);
    }
}
