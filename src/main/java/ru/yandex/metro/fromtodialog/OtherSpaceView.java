/*
 * A plain View that adds no drawing or behavior: only View's three constructors and a TAG holding
 * its fully qualified class name.
 */
package ru.yandex.metro.fromtodialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OtherSpaceView extends View {

	public final static String TAG = OtherSpaceView.class.getName();

	public OtherSpaceView(Context context) {
		super(context);
	}

	public OtherSpaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OtherSpaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
