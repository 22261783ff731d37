package com.yandex.div2;

/** Stand-in for the maker's layout SDK model (not in the tree): a div of some kind; only the grid is named here. */
public abstract class Div {
    public abstract DivBase value();

    public static final class Grid extends Div {
        private final DivGrid value;

        public Grid(DivGrid value) {
            this.value = value;
        }

        public DivGrid getValue() {
            return value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }
}
