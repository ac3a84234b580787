// Stand-in for FancyButtons (com.github.medyo:fancybuttons, mehdi.sakout.fancybuttons.FancyButton), written from
// the app's callers: a clickable LinearLayout showing the layout's android:text in a centred TextView.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        TextView textView = new TextView(context);
        // Only android:text is read here. The library's FancyButton also takes styling attributes
        // such as colours, border, radius and icon; this stub ignores all of them.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            textView.setText(array.getText(0));
            array.recycle();
        }
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
