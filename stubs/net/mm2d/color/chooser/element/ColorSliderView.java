// Stands in for net.mm2d.color.chooser.element.ColorSliderView (mm2d color-chooser, not served here).
package net.mm2d.color.chooser.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorSliderView extends View {
    public ColorSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
