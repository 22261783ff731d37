// Stand-in for the suggest SDK's CustomColorsDecoration (the maker's outside code; not served): sources' custom row colours from a bundle (source type to colour)
package adapter;


import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomColorsDecoration extends RecyclerView.ItemDecoration {
    public final Bundle colors;

    public CustomColorsDecoration(Bundle colors) {
        this.colors = colors;
    }
}
