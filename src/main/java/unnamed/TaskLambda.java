/*
 * Holds four small callbacks behind one three-argument invoke, chosen by kind. Kind 0 composes
 * content for an objectRef from its observed state. Kind 1 passes a Throwable to a t task. Kind 2 detaches
 * an nn1 job, and any other kind calls c on an hg2. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TaskLambda implements Function3 {
    public final byte kind;
    public final Object payload;

    public TaskLambda(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * child is not stored; this constructor only fixes kind 2 around the job.
     */
    public TaskLambda(nn1 job, mn1 child) {
        this.kind = 2;
        this.payload = job;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (this.kind) {
            case 0:
                qi0 modifier = co3.w;
                String text = (String) this.payload;
                z52 objectRef = (z52) a1;
                dq0 composer = (dq0) a2;
                int changed = (Integer) a3;
                int dirty;
                objectRef.getClass();
                // With bits 6 of changed clear, composer.g(objectRef) decides the flag, which is
                // combined with changed: 4 if it returns true, else 2.
                if ((changed & 6) == 0) {
                    dirty = (composer.g(objectRef) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // If composer.R returns false, nothing is emitted and U is called instead.
                if (!composer.R(dirty & 1, (dirty & 19) != 18)) {
                    composer.U();
                } else {
                    af state = (af) androidx.compose.runtime.e.a(objectRef.q.F, composer).getValue();
                    // Only the objectRef bits (mask 14) are forwarded to mr.c.
                    int objectRefChanged = dirty & 14;
                    if (state instanceof ze) {
                        // Each state branch opens a group with its own key and closes it with
                        // r(false), so the branches never share one group.
                        composer.Z(-1281536514);
                        mr.c(objectRef, null, null, null, null, null, 0.0f, false, composer, objectRefChanged);
                        composer.r(false);
                    } else if (state instanceof xe) {
                        composer.Z(-1072835159);
                        yo.c(text, modifier, composer, 48);
                        composer.r(false);
                    } else {
                        composer.Z(-1072583501);
                        bi1 rowMeasurementHelper = mn.b(ft0.u, false);
                        int compositeKeyHash = Long.hashCode(composer.U);
                        yw1 localMap = composer.m();
                        vj1 materializedModifier = w73.x(composer, modifier);
                        jw.d.getClass();
                        composer.c0();
                        // composer.T picks l(v81.h0) or l0(). The f30.F calls then set the measure
                        // helper, locals, hash and modifier on that node.
                        if (composer.T) {
                            composer.l(v81.h0);
                        } else {
                            composer.l0();
                        }
                        f30.F(fb2.A, composer, rowMeasurementHelper);
                        f30.F(fb2.z, composer, localMap);
                        Integer hash = compositeKeyHash;
                        f30.F(fb2.B, composer, hash);
                        f30.C(composer);
                        f30.F(fb2.y, composer, materializedModifier);
                        t12.a(co3.d0(sj1.b, 24.0f), -4294967296L, 2.0f, 0, 0.0f, composer, 438);
                        // r(true) ends the node started at c0, and r(false) ends the group opened
                        // by Z.
                        composer.r(true);
                        composer.r(false);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                t task = (t) this.payload;
                task.k((Throwable) a1);
                return Unit.INSTANCE;
            case 2:
                nn1 job = (nn1) this.payload;
                // The static reference for this job is cleared before job.g(null) runs.
                nn1.i.set(job, null);
                job.g(null);
                return Unit.INSTANCE;
            default:
                hg2 handlerRef = (hg2) this.payload;
                handlerRef.c();
                return Unit.INSTANCE;
        }
    }
}
