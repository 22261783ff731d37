package M;

public abstract class z_2 {
    /**
     * Built once at class load; every reader of a shares this instance.
     */
    public static final x.t_2 a = new x.t_2(0.1f, 0.1f, 0.0f);
}
