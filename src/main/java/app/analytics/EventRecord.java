/*
 * Plain value for a logged event, holding its name, origin, parameter bundle and timestamp, with
 * conversions to and from EventParcel.
 */
package app.analytics;

import android.os.Bundle;

import text.StringBuilders;

public final class EventRecord {
    public final Bundle params;
    public final String name;
    public final String origin;
    public final long timestamp;

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(EventParcel event) {
        return new EventRecord(event.name, event.origin, event.params.toBundle(), event.timestamp);
    }

    @Override
    public final String toString() {
        // The timestamp is left out of this text.
        return StringBuilders.of("origin=", this.origin, ",name=", this.name, ",params=").append(this.params.toString()).toString();
    }

    public final EventParcel toEvent() {
        // The parcel gets a new Bundle copied from params, so replacing entries in the parcel's
        // bundle does not alter this record's bundle.
        return new EventParcel(this.name, new EventParams(new Bundle(this.params)), this.origin, this.timestamp);
    }
}
