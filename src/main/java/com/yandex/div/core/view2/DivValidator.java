/*
 * Checks whether a div is valid for layout; defaultVisit accepts any div without a dedicated
 * override here, so only the grid check can fail. For a grid it replays placement: each item goes
 * to the leftmost column of the lowest free row, and occupied columns record how many more rows
 * they stay covered. Placement fails if an item's column span runs past the grid width or lands on
 * a still-covered column. After placement, it rejects a wrap-content grid whose items all match
 * the parent on that axis, and a grid whose columns end on different rows.
 */
package com.yandex.div.core.view2;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.core.DivVisitor;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.Div;
import com.yandex.div2.DivBase;
import com.yandex.div2.DivSize;

import kotlin.collections.ArraysKt;

public class DivValidator extends DivVisitor<Boolean> {

    @Override
    public Boolean defaultVisit(Div data, ExpressionResolver resolver) {
        return true;
    }

    @Override
    public Boolean visit(Div.Grid data, ExpressionResolver resolver) {
        // values that don't fit into an int are clamped
        long columnCountValue = data.getValue().columnCount.evaluate(resolver);
        // An arithmetic shift by 31 leaves 0 for values 0..Integer.MAX_VALUE and -1 for
        // Integer.MIN_VALUE..-1, and anything else cannot fit an int: 5 >> 31 is 0, but
        // 3_000_000_000 >> 31 is 1.
        long columnCountHigh = columnCountValue >> 31;
        int columnCount;
        if (columnCountHigh != 0L && columnCountHigh != -1L) {
            if (Assert.isEnabled()) {
                Assert.fail("Unable convert '" + columnCountValue + "' to Int");
            }
            columnCount = columnCountValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        } else {
            columnCount = (int) columnCountValue;
        }
        // occupied[c] counts how many rows, starting at the current row, column c is still covered
        // by earlier items; 0 means the column is free.
        int[] occupied = new int[columnCount];

        int matchParentWidths = 0;
        int matchParentHeights = 0;
        for (Div div : data.getValue().items) {
            // place the item into the first column of the lowest free row
            Integer minimumOccupied = ArraysKt.minOrNull(occupied);
            int rowShift = minimumOccupied != null ? minimumOccupied : 0;
            // The smallest count is how many rows to advance, and firstColumn is the leftmost
            // column holding it; for occupied {2,1,3}, rowShift is 1, firstColumn is 1, and the
            // shift below turns the array into {1,0,2}.
            int firstColumn = ArraysKt.indexOf(occupied, rowShift);
            // Advancing rowShift rows subtracts it from every column, floored at 0, so the chosen
            // column becomes free before the item is placed.
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                occupied[columnIndex] = Math.max(0, occupied[columnIndex] - rowShift);
            }

            // 1) detect collisions
            // 2) check whether parent is WrapContent and has MatchParent children
            DivBase divData = div.value();
            Expression<Long> columnSpanExpression = divData.getColumnSpan();
            int columnSpan;
            if (columnSpanExpression != null) {
                long columnSpanValue = columnSpanExpression.evaluate(resolver);
                long columnSpanHigh = columnSpanValue >> 31;
                if (columnSpanHigh != 0L && columnSpanHigh != -1L) {
                    if (Assert.isEnabled()) {
                        Assert.fail("Unable convert '" + columnSpanValue + "' to Int");
                    }
                    columnSpan = columnSpanValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                } else {
                    columnSpan = (int) columnSpanValue;
                }
            } else {
                columnSpan = 1;
            }
            Expression<Long> rowSpanExpression = divData.getRowSpan();
            int rowSpan;
            if (rowSpanExpression != null) {
                long rowSpanValue = rowSpanExpression.evaluate(resolver);
                long rowSpanHigh = rowSpanValue >> 31;
                if (rowSpanHigh != 0L && rowSpanHigh != -1L) {
                    if (Assert.isEnabled()) {
                        Assert.fail("Unable convert '" + rowSpanValue + "' to Int");
                    }
                    rowSpan = rowSpanValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                } else {
                    rowSpan = (int) rowSpanValue;
                }
            } else {
                rowSpan = 1;
            }
            // Example: with 3 columns, firstColumn 2 and columnSpan 2, 2 + 2 = 4 > 3, so the item
            // sticks out and the grid is rejected.
            if (firstColumn + columnSpan > columnCount)
                return false;

            for (int columnIndex = firstColumn; columnIndex < firstColumn + columnSpan; columnIndex++) {
                // Any column in the span that is still covered is an overlap with an earlier item;
                // otherwise the column is marked as covered for rowSpan rows.
                if (occupied[columnIndex] > 0) {
                    return false;
                }
                occupied[columnIndex] = rowSpan;
            }

            if (divData.getWidth() instanceof DivSize.MatchParent) {
                matchParentWidths++;
            }
            if (divData.getHeight() instanceof DivSize.MatchParent) {
                matchParentHeights++;
            }
        }

        // With no items, both counts are 0 and equal the item count, so an empty grid with
        // wrap-content width (or height, below) is rejected too.
        if (data.getValue().getWidth() instanceof DivSize.WrapContent && matchParentWidths == data.getValue().items.size()) {
            return false;
        }
        if (data.getValue().getHeight() instanceof DivSize.WrapContent && matchParentHeights == data.getValue().items.size()) {
            return false;
        }

        // every column must end on the same row
        for (int occupiedColumnGrid : occupied) {
            // All remaining counts must equal the maximum, so the last row is filled flush:
            // {1,1,1} passes, while {1,0,1} leaves a gap and fails; for an empty array the loop
            // body never runs.
            if (occupiedColumnGrid != ArraysKt.maxOrThrow(occupied)) {
                return false;
            }
        }

        return true;
    }

    public boolean validate(Div div, ExpressionResolver resolver) {
        return visit(div, resolver);
    }
}
