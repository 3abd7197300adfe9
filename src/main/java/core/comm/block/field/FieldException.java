/*
 * Checked exception with no message or cause; FieldSpec.toValue declares it.
 */
package core.comm.block.field;

public class FieldException extends Exception {
}
