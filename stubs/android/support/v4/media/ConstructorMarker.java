// Stand-in for an R8 synthetic constructor marker (it tells one constructor from another).
package android.support.v4.media;

public final class ConstructorMarker {}
