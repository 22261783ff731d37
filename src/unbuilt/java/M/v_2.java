package M;

import Yc.e0_2;

import scheme.ui.Q_2;

public final class v_2 {
    public final Q_2 a;
    public final e0_2 b;


    /**
     * Stores both values as given; neither is checked for null.
     */
    public v_2(Q_2 first, e0_2 second) {
        this.a = first;
        this.b = second;
    }

}
