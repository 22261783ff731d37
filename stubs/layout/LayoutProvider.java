package layout;

/**
 * Stand-in for the layout DSL's layout (served by no registry) under the name the loading screen's
 * interface reads: the same layout as {@code u8.a_2}, its root view.
 */
public interface LayoutProvider extends u8.a_2 {
}
