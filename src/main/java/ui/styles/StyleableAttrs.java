/*
 * Holds twenty-eight shared int arrays, all created once in the static initializer: seventeen
 * ATTRS_ arrays of one to seven values each, and eleven EMPTY_ arrays of length zero. No
 * assignment reads another field, so the order of assignments can differ from the declaration
 * order without any effect.
 */
package ui.styles;

public abstract class StyleableAttrs {

    public static final int[] ATTRS_BEHAVIOR;
    public static final int[] ATTRS_BUTTON;
    public static final int[] ATTRS_CARD;
    public static final int[] ATTRS_COLOR;
    public static final int[] ATTRS_ENABLED;
    public static final int[] ATTRS_ICON;
    public static final int[] ATTRS_ITEM;
    public static final int[] ATTRS_LAYOUT;
    public static final int[] ATTRS_MAP;
    public static final int[] ATTRS_MARGIN;
    public static final int[] ATTRS_PADDING;
    public static final int[] ATTRS_ROUTE;
    public static final int[] ATTRS_SCROLL;
    public static final int[] ATTRS_SEARCH;
    public static final int[] ATTRS_SHEET;
    public static final int[] ATTRS_STATE;
    public static final int[] ATTRS_TEXT;
    public static final int[] EMPTY_0;
    public static final int[] EMPTY_1;
    public static final int[] EMPTY_10;
    public static final int[] EMPTY_2;
    public static final int[] EMPTY_3;
    public static final int[] EMPTY_4;
    public static final int[] EMPTY_5;
    public static final int[] EMPTY_6;
    public static final int[] EMPTY_7;
    public static final int[] EMPTY_8;
    public static final int[] EMPTY_9;

    static {
        // Each EMPTY_ array is a separate object, so they compare unequal by reference even though
        // all have length zero.
        EMPTY_0 = new int[0];
        ATTRS_PADDING = new int[]{16842931};
        ATTRS_ENABLED = new int[]{16843071};
        // Values within every non-empty array run in ascending order; since elements are reached
        // by position, inserting one shifts the index of each later entry.
        ATTRS_CARD = new int[]{2130968649, 2130968656, 2130968803, 2130969132, 2130969720, 2130969875};
        EMPTY_1 = new int[0];
        ATTRS_STATE = new int[]{16843033, 2130969690, 2130969859, 2130969860};
        ATTRS_ITEM = new int[]{16843074, 2130969855, 2130969856, 2130969857};
        ATTRS_LAYOUT = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        EMPTY_2 = new int[0];
        EMPTY_3 = new int[0];
        ATTRS_MARGIN = new int[]{2130968627};
        ATTRS_SHEET = new int[]{16843016, 2130968741, 2130968742, 2130968743};
        ATTRS_ICON = new int[]{16843015, 2130968711, 2130968718, 2130968719};
        EMPTY_4 = new int[0];
        ATTRS_TEXT = new int[]{16843436, 16843437};
        ATTRS_BUTTON = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        EMPTY_5 = new int[0];
        EMPTY_6 = new int[0];
        // 16843126 appears here at index 0 and in ATTRS_SCROLL at index 1.
        ATTRS_ROUTE = new int[]{16843126, 16843465, 2130969489};
        ATTRS_COLOR = new int[]{2130969491, 2130969497};
        EMPTY_7 = new int[0];
        ATTRS_SCROLL = new int[]{16842930, 16843126, 16843131, 16843362, 2130969574};
        EMPTY_8 = new int[0];
        EMPTY_9 = new int[0];
        EMPTY_10 = new int[0];
        ATTRS_BEHAVIOR = new int[]{16842752, 16842970, 2130969493, 2130969496, 2130969841};
        ATTRS_MAP = new int[]{16842964, 2130968658, 2130968659};
        // 16842960 is also in ATTRS_BUTTON, at index 1 there and index 0 here.
        ATTRS_SEARCH = new int[]{16842960, 16842994, 16842995};
    }
}
