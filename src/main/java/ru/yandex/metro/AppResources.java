package ru.yandex.metro;

/**
 * The older views' attribute sets, each read by index in the order its declaration lists them.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {

        public static final int[] DoubleTextView = R.styleable.DoubleTextView;

        public static final int[] SwitchWithDescription = R.styleable.SwitchWithDescription;

        private Styleable() {
        }
    }
}
