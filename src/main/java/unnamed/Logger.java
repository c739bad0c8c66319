/*
 * Logger that writes a message with arguments, can copy itself, and can attach an exception.
 */
package unnamed;

public interface Logger {
    void log(String message, Object[] args);

    Logger copy();

    Logger withThrowable(Exception throwable);
}
