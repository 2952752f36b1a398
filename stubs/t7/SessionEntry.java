// Stands in for Play Core asset-delivery's internal extraction session and its state.
package t7;

public final class SessionEntry {
    public final State state = new State();

    public static final class State {
        public int status;
    }
}
