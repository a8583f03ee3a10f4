// Stand-in for the X10 runtime: a class that writes its own fields with $_serialize and reads them
// back with a static $_deserializer(X10JavaDeserializer).
package x10.serialization;

public interface X10JavaSerializable {
    void $_serialize(X10JavaSerializer $serializer) throws java.io.IOException;
}
