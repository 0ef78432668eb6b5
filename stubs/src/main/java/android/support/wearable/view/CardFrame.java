/*
 * Stand-in for the Wearable Support Library's CardFrame (android.support.wearable), written for
 * this project because the library is not served here: the card that holds its content view.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardFrame extends FrameLayout {

    public CardFrame(Context context) {
        super(context);
    }

    public CardFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
