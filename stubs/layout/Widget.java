// Stand-in for ConstraintLayout's ConstraintWidget: anchors, position, size and resolution state.
package layout;

public class Widget {
    public int horizontalResolution;
    public int verticalResolution;
    public int[] dimensionBehaviors = new int[2];
    public final Anchor left = new Anchor();
    public final Anchor right = new Anchor();
    public final Anchor top = new Anchor();
    public final Anchor bottom = new Anchor();
    public final Anchor baseline = new Anchor();
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;
}
