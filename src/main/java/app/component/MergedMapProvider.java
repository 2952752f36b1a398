/*
 * Combines the maps of two providers into one ValueBundle. Both providers are cast to MapProvider
 * on every call, so any other InstanceProvider fails with ClassCastException at getMergedResults,
 * not at construction.
 */
package app.component;

import app.common.ValueBundle;

import java.util.Map;

public final class MergedMapProvider implements ValueProvider {
    public final InstanceProvider first;
    public final InstanceProvider second;

    public MergedMapProvider(InstanceProvider first, InstanceProvider second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final ValueBundle getMergedResults() {
        Map firstMap = ((MapProvider) this.first).getMap();
        Map secondMap = ((MapProvider) this.second).getMap();
        return new ValueBundle(firstMap, secondMap, 4);
    }
}
