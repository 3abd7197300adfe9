/*
 * Cloneable field that reads and writes its bytes at an offset and converts itself to a value. In
 * the test's Spec, readData and writeData return the number of bytes handled, which equals
 * getSize.
 */
package core.comm.block.field.spec;

import core.comm.block.field.FieldException;
import core.comm.error.CodecException;

public interface FieldSpec extends Cloneable {
    Object toValue() throws FieldException;

    int getSize();

    int readData(byte[] source, int offset) throws CodecException;

    int writeData(byte[] dest, int offset) throws CodecException;

    Object clone();
}
