/*
 * Saved resume state for IterationTask.process, holding the last result, a key, an iterator and a
 * label.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationState extends BaseContinuation {
    public final IterationTask outer;
    public Object result;
    public Serializable key;
    public Iterator iterator;
    public int label;

    public ContinuationState(IterationTask outer, BaseContinuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then re-enters process with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, null, this);
    }
}
