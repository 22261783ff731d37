package com.yandex.div.json.expressions;

/** Stand-in for the maker's layout SDK (not in the tree): what a div's expressions are evaluated against. */
public interface ExpressionResolver {
}
