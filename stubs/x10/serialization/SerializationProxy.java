// Stand-in for the X10 runtime: carries an object through Java serialization as
// X10JavaSerializer writes it, and resolves back to the object read.
package x10.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class SerializationProxy implements java.io.Serializable {
    private transient Object object;

    public SerializationProxy(Object object) {
        this.object = object;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        new X10JavaSerializer(out).write(object);
    }

    private void readObject(ObjectInputStream in) throws IOException {
        object = new X10JavaDeserializer(in).readObject();
    }

    private Object readResolve() {
        return object;
    }
}
