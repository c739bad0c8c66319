/*
 * Logger that writes a message with arguments, can copy itself, and can attach an exception.
 */
package unnamed;

public interface Logger2 {
    void log(String message, Object[] throwable);

    Logger2 copy();

    Logger2 withThrowable(Exception throwable);
}
