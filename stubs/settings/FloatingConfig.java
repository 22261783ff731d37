// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): where the pinned item rests (gravity 2 the top edge, else the bottom) and how far it is moved
package settings;

public class FloatingConfig {
    public static final int GRAVITY_BOTTOM = 1;
    public static final int GRAVITY_TOP = 2;

    public final int gravity;
    public final int offset;

    public FloatingConfig(int gravity, int offset) {
        this.gravity = gravity;
        this.offset = offset;
    }
}
