// Stand-in for the X10 runtime: reads back what X10JavaSerializer wrote.
package x10.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public final class X10JavaDeserializer {
    private final ObjectInputStream in;
    private final List<Object> references = new ArrayList<>();

    public X10JavaDeserializer(ObjectInputStream in) {
        this.in = in;
    }

    public Object readObject() throws IOException {
        int tag = in.readInt();
        try {
            if (tag == X10JavaSerializer.X10) {
                return Class.forName(in.readUTF()).getMethod("$_deserializer", X10JavaDeserializer.class)
                        .invoke(null, this);
            }
            return tag == X10JavaSerializer.JAVA ? in.readObject() : references.get(tag);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** Numbers o in the order X10JavaSerializer met it, so later references to it resolve to it. */
    public void record_reference(Object o) {
        references.add(o);
    }
}
