/*
 * Stands in for kotlinx.coroutines' MutableStateFlow(value) factory.
 */
package unnamed;

public final class StateFlows {
    public static MutableState mutableOf(Object value) {
        return new MutableState(value);
    }
}
