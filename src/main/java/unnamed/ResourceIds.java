package unnamed;

import ru.yandex.searchlib.R;

/** The older search rows' view ids. */
public final class ResourceIds {
    public static final int text = R.id.text;
    public static final int comment = R.id.comment;
    public static final int image = R.id.image;
    public static final int button = R.id.button;

    private ResourceIds() {
    }
}
