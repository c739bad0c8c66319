/*
 * Keeps one listener wrapper per origin name over an AppMeasurementSdk. registerListener refuses
 * names in we3.c, names already mapped to a value, and names other than fiam and clx. It then
 * stores the wrapper and returns a new mx2 handle.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsHandlerRegistry implements c5 {
    public static volatile AnalyticsHandlerRegistry instance = null;
    public final AppMeasurementSdk appMeasurement;
    public final ConcurrentHashMap listeners;

    public AnalyticsHandlerRegistry(AppMeasurementSdk appMeasurement) {
        w73.j(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    public final mx2 registerListener(String str, yg1 listener) {
        if (we3.c.contains(str)) {
            return null;
        }
        // A non-empty name already mapped to a non-null entry is refused; an empty name always
        // passes this check.
        if (!(str.isEmpty() || !this.listeners.containsKey(str) || this.listeners.get(str) == null)) {
            return null;
        }
        Object obj = null;
        if ("fiam".equals(str)) {
            obj = new ii2(this.appMeasurement, listener);
        } else if ("clx".equals(str)) {
            obj = new jy1(this.appMeasurement, listener);
        }
        if (obj == null) {
            return null;
        }
        this.listeners.put(str, obj);
        return new mx2((byte) 3);
    }
}
