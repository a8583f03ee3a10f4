// Stand-in for the X10 runtime: writes objects for X10JavaDeserializer to read.
package x10.serialization;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.IdentityHashMap;
import java.util.Map;

public final class X10JavaSerializer {
    /** Before each object: its reference number if written before, else one of these. */
    static final int X10 = -1, JAVA = -2;

    private final ObjectOutputStream out;
    private final Map<Object, Integer> references = new IdentityHashMap<>();

    public X10JavaSerializer(ObjectOutputStream out) {
        this.out = out;
    }

    /** An X10JavaSerializable by its class's $_serialize, anything else by Java serialization. */
    public void write(Object o) throws IOException {
        Integer reference = references.get(o);
        if (reference != null) {
            out.writeInt(reference);
        } else if (o instanceof X10JavaSerializable) {
            references.put(o, references.size());
            out.writeInt(X10);
            out.writeUTF(o.getClass().getName());
            ((X10JavaSerializable) o).$_serialize(this);
        } else {
            out.writeInt(JAVA);
            out.writeObject(o);
        }
    }
}
