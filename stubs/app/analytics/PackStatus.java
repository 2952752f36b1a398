// Stands in for Play Core asset-delivery's internal status rule: completed (4), failed (5) and canceled (6) are final;
// any other status may move to any status, and a status may always repeat.
package app.analytics;

public final class PackStatus {
    public static boolean isValidTransition(int from, int to) {
        return from == to || (from != 4 && from != 5 && from != 6);
    }
}
