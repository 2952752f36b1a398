// Stands in for net.mm2d.color.chooser.element.PreviewView (mm2d color-chooser, not served here).
package net.mm2d.color.chooser.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PreviewView extends View {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
