/*
 * BlockModel that holds one FieldValue, which is null when built with no argument. The value is
 * never changed after construction.
 */
package core.comm.block.model;

import core.comm.block.field.value.FieldValue;

public class CompositeModel implements BlockModel {
    private FieldValue value;

    public CompositeModel() {
        this(null);
    }

    public CompositeModel(FieldValue value) {
        this.value = value;
    }

    public FieldValue getValue() {
        return value;
    }
}
