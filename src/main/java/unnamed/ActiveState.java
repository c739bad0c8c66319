/*
 * Singleton state marker whose only own behavior is printing as Active.
 */
package unnamed;

public final class ActiveState implements cq1 {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
