// Plain stand-in for a library point-target type.
package geometry;

public interface PointTarget {
}
