package unnamed;

/** Told by KeyboardDetectorRelativeLayout when the soft keyboard closes. */
public interface KeyboardListener {
    void onKeyboardHidden();
}
