package com.yandex.div2;

/** Stand-in for the maker's layout SDK model (not in the tree): a div's width or height. */
public abstract class DivSize {
    public static final class MatchParent extends DivSize {
    }

    public static final class WrapContent extends DivSize {
    }
}
