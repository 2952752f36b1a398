// Plain stand-in for the ads SDK's load coordinator: its tracker records the names of the loads handled.
package app.component;

import java.util.ArrayList;
import java.util.List;

public class LoadCoordinator {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final List<String> recorded = new ArrayList<>();

        public void record(String name) {
            recorded.add(name);
        }
    }
}
