package unnamed;

/** An activity whose main fragment navigates within it (no file calls a member of it). */
public interface NavigationHost {
}
