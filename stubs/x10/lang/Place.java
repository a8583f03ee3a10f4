// Stand-in for the X10 runtime: a place; this stand-in runs one, place 0, in this JVM.
package x10.lang;

public final class Place extends x10.core.Ref {
    private static final PlaceGroup ALL = new PlaceGroup(new Place[] { new Place(0) });

    public final long id;

    public Place(long id) {
        this.id = id;
    }

    public static PlaceGroup places() {
        return ALL;
    }
}
