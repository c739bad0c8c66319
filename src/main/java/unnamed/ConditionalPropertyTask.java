/*
 * Client task that makes one of two measurement service calls, chosen by the mode that its
 * constructor sets. Mode 0 carries a ResultCallback and requests conditional user properties for
 * name and origin. Mode 1 carries activity info and sets the current screen using the task's
 * timestamp. payload holds either object and is cast back to it in execute and onFailure.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.Objects;

public final class ConditionalPropertyTask extends ClientTask
{
    public final Object payload;
    public final MeasurementClient service;
    public final String name;
    public final String origin;
    /**
     * The callback constructor sets 0 and the activity-info constructor sets 1; execute and
     * onFailure handle any value other than 0 the same way as 1.
     */
    public final byte mode;


    public ConditionalPropertyTask(MeasurementClient service, String name, String origin, ResultCallback callback) {
        super(service, true);
        this.mode = 0;
        this.name = name;
        this.origin = origin;
        this.payload = callback;
        this.service = service;
    }

    public ConditionalPropertyTask(MeasurementClient service, zzdf activityInfo, String name, String origin) {
        super(service, true);
        this.mode = 1;
        this.payload = activityInfo;
        this.name = name;
        this.origin = origin;
        Objects.requireNonNull(service);
        this.service = service;
    }

    @Override
    public final void execute() {
        Object obj = this.payload;
        switch (this.mode) {
            case 0:
                MeasurementService measurementService = this.service.service;
                RuntimeChecks.checkNotNull(measurementService);
                measurementService.getConditionalUserProperties(this.name, this.origin, (ResultCallback) obj);
                break;
            default:
                MeasurementService measurementService2 = this.service.service;
                RuntimeChecks.checkNotNull(measurementService2);
                measurementService2.setCurrentScreenByScionActivityInfo((zzdf) obj, this.name, this.origin, this.timestamp);
                break;
        }
    }

    @Override
    public void onFailure() {
        switch (this.mode) {
            // On failure a mode-0 callback still gets a result, null, while mode 1 does nothing.
            case 0:
                ((ResultCallback) this.payload).onResult(null);
                break;
            default:
                break;
        }
    }
}
