/*
 * Supplies a text table's title or its rows only when asked. Each call reads the wrapped native
 * table again and wraps its parts in the common model types.
 */
package models;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;

/** The lazy parts of a native text table: kind 0 its title (null when absent), 1 its rows. */
public final class TextTableInitializer implements Function0<Object> {
    private final TextTable table;
    private final int kind;

    public TextTableInitializer(TextTable table, int kind) {
        this.table = table;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 gives the title, and every other kind goes on to the rows.
        if (kind == 0) {
            com.yandex.metrokit.LocalizedString title = table.nativeTable.getTitle();
            return title == null ? null : new LocalizedString(title);
        }
        // A new list is built on each call, one TextTableRow per native row, in the native order.
        List<TextTableRow> rows = new ArrayList<>();
        for (com.yandex.metrokit.TextTableRow row : table.nativeTable.getRows()) {
            rows.add(new TextTableRow(row));
        }
        return rows;
    }
}
