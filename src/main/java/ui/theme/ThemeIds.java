/*
 * Fixed array of four theme attribute ids.
 */
package ui.theme;

public abstract class ThemeIds {
    public static final int[] themeAttrIds = {2130968783, 2130968784, 2130968785, 2130968786};
}
