// Stands in for the row holder of an unidentified library's list dialog, whose click ListItemClickListener's default case forwards.
package dialog;

public class EntityListAdapter {
    public interface Listener {
        void onEntityClick(String key);
    }

    public static class EntityHolder {
        public final Listener listener;

        public EntityHolder(Listener listener) {
            this.listener = listener;
        }
    }
}
