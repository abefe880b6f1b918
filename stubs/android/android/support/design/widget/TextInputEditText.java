/* Stand-in for the Android support design library's TextInputEditText: a framework EditText under the design name, placed inside a TextInputLayout in layouts. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextInputEditText extends EditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
