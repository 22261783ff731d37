/*
 * Holds a layout int, a maximum span and a service style, each final and set once by the
 * constructor.
 */
package app.route;

import app.metro.scheme2.ServiceStyleWrapper;

public final class LayoutSpec {
    public final int layout;
    public final int maxSpan;
    public final ServiceStyleWrapper rateStyle;

    public LayoutSpec(int i2, int i3, ServiceStyleWrapper serviceStyleWrapper) {
        this.layout = i2;
        this.maxSpan = i3;
        this.rateStyle = serviceStyleWrapper;
    }
}
