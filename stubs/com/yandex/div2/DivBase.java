package com.yandex.div2;

import com.yandex.div.json.expressions.Expression;

/** Stand-in for the maker's layout SDK model (not in the tree): what every div has that its validator reads. */
public interface DivBase {
    Expression<Long> getColumnSpan();
    Expression<Long> getRowSpan();
    DivSize getWidth();
    DivSize getHeight();
}
