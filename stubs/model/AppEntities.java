// Stands in for the entries of an unidentified library's list dialog (see dialog.EntityListAdapter).
package model;

public class AppEntities {
    public static class Entry {
        public final String key;

        public Entry(String key) {
            this.key = key;
        }
    }
}
