/*
 * Marker type with no methods; the tests require a field's value to implement it.
 */
package core.comm.block.field.value;

public interface FieldValue {
}
