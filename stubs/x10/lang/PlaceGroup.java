// Stand-in for the X10 runtime: a group of places.
package x10.lang;

public final class PlaceGroup extends x10.core.Ref {
    private final Place[] places;

    PlaceGroup(Place[] places) {
        this.places = places;
    }
}
