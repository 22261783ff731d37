package unnamed;

/** An activity whose main fragment navigates within it (nothing calls a member of it). */
public interface NavigationHost {
}
