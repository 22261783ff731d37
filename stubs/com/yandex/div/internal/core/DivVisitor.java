package com.yandex.div.internal.core;

import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.Div;

/** Stand-in for the maker's layout SDK (not in the tree): visits a div by its kind; a kind with no visit of its own goes to defaultVisit. */
public abstract class DivVisitor<T> {
    protected abstract T defaultVisit(Div data, ExpressionResolver resolver);

    protected T visit(Div.Grid data, ExpressionResolver resolver) {
        return defaultVisit(data, resolver);
    }

    public T visit(Div div, ExpressionResolver resolver) {
        if (div instanceof Div.Grid) {
            return visit((Div.Grid) div, resolver);
        }
        return defaultVisit(div, resolver);
    }
}
