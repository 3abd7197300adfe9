/*
 * Marker interface with no methods, implemented by TagLengthKey and TimeoutKey.
 */
package core.comm.link.key;

public interface LinkKey {
}
