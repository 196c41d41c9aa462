/*
 * Two suspend lambdas, chosen by which constructor is used. Case 0 stores a fixed boolean under
 * Keys.FLAG in a Store passed as the lambda's argument. Case 1 enables or disables
 * RescheduleReceiver for a Context, using a boolean passed as the argument. flag and receiver swap
 * roles between the cases: each constructor fills one, and create fills the other from the invoke
 * argument on a fresh instance, which invoke then runs.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RescheduleCoroutine extends SuspendLambda implements Function2 {

    /**
     * Fixed at construction in case 0, taken from the invoke argument in case 1.
     */
    public boolean flag;
    /**
     * Holds the Context in case 1 and the Store argument in case 0.
     */
    public Object receiver;
    public final int caseId;

    public RescheduleCoroutine(Context context, Continuation suspension) {
        super(2, suspension);
        this.caseId = 1;
        this.receiver = context;
    }

    public RescheduleCoroutine(boolean z, Continuation suspension) {
        super(2, suspension);
        this.caseId = 0;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                ((RescheduleCoroutine) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RescheduleCoroutine) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override 
    public final Continuation create(Continuation suspension, Object obj) {
        switch (this.caseId) {
            case 0:
                RescheduleCoroutine rescheduleCoroutine = new RescheduleCoroutine(this.flag, suspension);
                rescheduleCoroutine.receiver = obj;
                return rescheduleCoroutine;
            default:
                RescheduleCoroutine rescheduleCoroutine2 = new RescheduleCoroutine((Context) this.receiver, suspension);
                // A null argument would throw NullPointerException when it is unboxed here.
                rescheduleCoroutine2.flag = (Boolean) obj;
                return rescheduleCoroutine2;
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                Store store = (Store) this.receiver;
                Results.throwOnFailure(obj);
                boolean flag = this.flag;
                // The flag is copied to a local so that the stored supplier keeps this value.
                store.values.put(Keys.FLAG, () -> flag);
                return Unit.INSTANCE;
            default:
                Results.throwOnFailure(obj);
                // Turns the RescheduleReceiver component on or off for this context according to
                // the flag.
                ComponentToggler.setEnabled((Context) this.receiver, RescheduleReceiver.class, this.flag);
                return Unit.INSTANCE;
        }
    }
}
