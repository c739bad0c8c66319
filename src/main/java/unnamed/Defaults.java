/*
 * Declares one shared ByteValue constant, built once from the byte 22.
 */
package unnamed;

public interface Defaults {
	ByteValue DEFAULT_VALUE = new ByteValue((byte) 22);
}
