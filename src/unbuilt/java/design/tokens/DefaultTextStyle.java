/*
 * Builds the base text field style once. It starts from TextFieldStyle.defaultStyle with zero and
 * null slots and adds the shared text style provider and a color built from R0 values.
 */
package design.tokens;

import app.flow.LocalProvidersKt;

import text.TextFieldStyle;

public abstract class DefaultTextStyle {
    public static final TextFieldStyle defaultTextStyleValue;

    static {
        R0.e_2 defaultColor = new R0.e_2(0, R0.d_2.a);

        TextFieldStyle initialStyle = TextFieldStyle.defaultStyle;

        // TextStyles starts every style from this value.
        defaultTextStyleValue = TextFieldStyle.create(
                initialStyle,
                0L,
                null,
                null,
                0L,
                0L,
                LocalProvidersKt.defaultTextStyleProvider,
                defaultColor,
                15204351
        );
    }
}
