/*
 * Makes a deep copy of an object graph by writing it to an in-memory byte array with Java
 * serialization and reading it straight back. Every object reachable from the argument must
 * therefore be Serializable, and the copy has no references into the original.
 */
package com.velnovan.nf.datautil.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CloneObjectUtils {
    // 通过Java序列化实现深拷贝，失败时返回 null
    public static <T> T deepCopy(T object) {

        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        T obj = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();

            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // If any object reachable from the argument is not Serializable, writeObject throws
            // NotSerializableException, which is an IOException, so the trace is printed and null
            // is returned. A null argument round-trips to null.
            objectOutputStream.writeObject(object);

            byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Reading the bytes back creates new instances of every object in the graph. Transient
            // fields come back with their default values rather than the original's.
            obj = (T) objectInputStream.readObject();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectOutputStream != null) {
                    // Closing only releases the streams; both byte-array streams hold memory only,
                    // so nothing outside the process is affected by the close order.
                    objectOutputStream.close();
                }

                if (objectInputStream != null) {
                    objectInputStream.close();
                }

                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }

                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return obj;
    }
}
