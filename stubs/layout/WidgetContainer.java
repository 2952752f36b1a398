// Stand-in for ConstraintLayout's ConstraintWidgetContainer.
package layout;

public class WidgetContainer extends Widget {
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
