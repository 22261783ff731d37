package M;

import x.b0_2;

public abstract class u_2 {
    public static final b0_2 a;
    public static final b0_2 b;
    public static final b0_2 c;

    static {
        x.t_2 easing = new x.t_2(0.4f, 0.0f, 0.6f);
        a = new b0_2(120, x.x_2.a, 2);
        // b and c share one easing curve. Their first arguments differ: 150 for b, 120 for c.
        b = new b0_2(150, easing, 2);
        c = new b0_2(120, easing, 2);
    }
}
