package com.yandex.div.json.expressions;

/** Stand-in for the maker's layout SDK (not in the tree): a value of a div, read through a resolver. */
public abstract class Expression<T> {
    public abstract T evaluate(ExpressionResolver resolver);
}
