/*
 * Abstract subclass of the full renderer whose only constructor passes null for every parent
 * constructor argument.
 */
package ru.yandex.searchlib.widget.ext;

public abstract class WidgetRendererFullRoundedCornersDesign extends WidgetRendererFull {
    protected WidgetRendererFullRoundedCornersDesign() {
        super(null, null, null, null, null, null, null);
    }
}
