// Stand-in for the suggest SDK's image loader (the maker's outside code; R8 left it as
// images.SuggestImageLoader): puts a suggest's image into a view.
package images;

import android.widget.ImageView;

import suggests.BaseSuggest;

public interface SuggestImageLoader {
    void loadImage(BaseSuggest suggest, ImageView view);
}
