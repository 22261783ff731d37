package com.yandex.div2;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

/** Stand-in for the maker's layout SDK model (not in the tree): a grid of items in a number of columns. */
public final class DivGrid implements DivBase {
    public final Expression<Long> columnCount;
    public final List<Div> items;
    private final DivSize width;
    private final DivSize height;
    private final Expression<Long> columnSpan;
    private final Expression<Long> rowSpan;

    public DivGrid(Expression<Long> columnCount, List<Div> items, DivSize width, DivSize height,
                   Expression<Long> columnSpan, Expression<Long> rowSpan) {
        this.columnCount = columnCount;
        this.items = items;
        this.width = width;
        this.height = height;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }

    @Override
    public Expression<Long> getColumnSpan() {
        return columnSpan;
    }

    @Override
    public Expression<Long> getRowSpan() {
        return rowSpan;
    }

    @Override
    public DivSize getWidth() {
        return width;
    }

    @Override
    public DivSize getHeight() {
        return height;
    }
}
