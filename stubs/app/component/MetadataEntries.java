// Stands in for the media library's Metadata: a track's metadata entries.
package app.component;

import java.util.ArrayList;
import java.util.List;

public final class MetadataEntries {
    public final List entries;

    public MetadataEntries(List entries) {
        this.entries = entries;
    }

    public MetadataEntries appendedFrom(Object other) {
        if (other == null) {
            return this;
        }
        List all = new ArrayList(entries);
        all.addAll(((MetadataEntries) other).entries);
        return new MetadataEntries(all);
    }
}
