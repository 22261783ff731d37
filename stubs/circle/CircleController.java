// Stand-in for the voice SDK's CircleController (the maker's outside code; not served): the controller of the voice circle (its view)
package circle;


import ru.yandex.android.search.voice.ui.widget.CircleView;

public class CircleController {
    public CircleView circleView;
}
