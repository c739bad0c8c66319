/*
 * Client-side Binder proxy for the interface named by the descriptor given to the superclass.
 * Every method takes a data parcel from obtainData, writes its arguments in the order the remote
 * service reads them, and sends it under a fixed transaction code. Methods that return a value
 * call transact, read the reply, recycle it and return what was read. Void methods call
 * transactOneWay and read nothing back. The codes and the write order form the wire contract with
 * the service, so both must stay paired with its interface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxyBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.measurement.internal.IMeasurementService", (byte) 2);
    }

    @Override
    public final String getAppInstanceId(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        // The reply is read before recycle, because a parcel must not be touched after it is
        // recycled.
        Parcel reply = transact(parcel, 11);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserProperties(String namespace, String key, zzr request) {
        Parcel parcel = obtainData();
        // The strings go first and the request last; reordering them would make the service read
        // each value as the wrong field.
        parcel.writeString(namespace);
        parcel.writeString(key);
        ParcelCodec.writeParcelable(parcel, request);
        Parcel reply = transact(parcel, 16);
        // createTypedArrayList rebuilds each element with zzah.CREATOR and returns null if the
        // service wrote a null list.
        ArrayList conditionals = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return conditionals;
    }

    @Override
    public final void resetAnalyticsData(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        // No reply parcel is read for this code.
        transactOneWay(parcel, 20);
    }

    @Override
    public final void sendEvent(zzbg event, zzr request) {
        Parcel parcel = obtainData();
        // The event is written before the request, and this order belongs to the contract for code
        // 1.
        ParcelCodec.writeParcelable(parcel, event);
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 1);
    }

    @Override
    public final void registerApp(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 6);
    }

    @Override
    public final void setConsentDefaults(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 26);
    }

    @Override
    public final void setConsent(zzr request, zzaf consentSettings) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeParcelable(parcel, consentSettings);
        transactOneWay(parcel, 30);
    }

    @Override
    public final byte[] batchEvents(zzbg event, String source) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, event);
        parcel.writeString(source);
        Parcel reply = transact(parcel, 9);
        // The reply carries a byte array, copied out with createByteArray before the parcel is
        // recycled.
        byte[] data = reply.createByteArray();
        reply.recycle();
        return data;
    }

    @Override
    public final List getUserProperties(String namespace, String key, String scope, boolean includeHidden) {
        Parcel parcel = obtainData();
        parcel.writeString(null);
        parcel.writeString(key);
        parcel.writeString(scope);
        ClassLoader cl = ParcelCodec.classLoader;
        // The flag is sent as an int, 1 for true and 0 for false.
        parcel.writeInt(includeHidden ? 1 : 0);
        Parcel reply = transact(parcel, 15);
        ArrayList properties = reply.createTypedArrayList(zzpl.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void setConditionalUserProperty(zzah conditional, zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, conditional);
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 12);
    }

    @Override
    public final void registerTrigger(zzr request, Bundle triggerParams, TriggerResultListener listener) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeParcelable(parcel, triggerParams);
        // The listener goes last, after the Bundle, as a binder object the service can call back
        // on.
        ParcelCodec.writeStrongBinder(parcel, listener);
        transactOneWay(parcel, 31);
    }

    @Override
    public final void setUserProperty(zzpl property, zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, property);
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 2);
    }

    @Override
    public final zzao getAppConfig(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        Parcel reply = transact(parcel, 21);
        // Read through ParcelCodec with zzao.CREATOR and cast; the reply is recycled only after
        // the object is built.
        zzao config = (zzao) ParcelCodec.readParcelable(reply, zzao.CREATOR);
        reply.recycle();
        return config;
    }

    @Override
    public final void setDefaultParameters(Bundle defaultParams, zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, defaultParams);
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 19);
    }

    @Override
    public final void logUserEvent(long timestamp, String category, String action, String value) {
        Parcel parcel = obtainData();
        // The long comes first, then the three strings in parameter order.
        parcel.writeLong(timestamp);
        parcel.writeString(category);
        parcel.writeString(action);
        parcel.writeString(value);
        transactOneWay(parcel, 10);
    }

    @Override
    public final void beginSession(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 18);
    }

    @Override
    public final void endSession(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 4);
    }

    @Override
    public final void registerTriggerConsent(zzr request, zzoo consentDecision, ConsentResultCallback callback) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeParcelable(parcel, consentDecision);
        // The callback goes last, after the request and the consent decision, the same layout
        // registerTrigger uses.
        ParcelCodec.writeStrongBinder(parcel, callback);
        transactOneWay(parcel, 29);
    }

    @Override
    public final List getUserPropertiesByApp(String namespace, String key, String scope) {
        Parcel parcel = obtainData();
        parcel.writeString(null);
        parcel.writeString(key);
        parcel.writeString(scope);
        Parcel reply = transact(parcel, 17);
        // This read works like getConditionalUserProperties and returns a list of zzah built from
        // the reply.
        ArrayList properties = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void onPauseActivity(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 27);
    }

    @Override
    public final List getUserPropertiesFiltered(String namespace, String key, boolean includeHidden, zzr request) {
        Parcel parcel = obtainData();
        parcel.writeString(namespace);
        parcel.writeString(key);
        ClassLoader cl = ParcelCodec.classLoader;
        // Here the flag comes before the request, which is the last value written.
        parcel.writeInt(includeHidden ? 1 : 0);
        ParcelCodec.writeParcelable(parcel, request);
        Parcel reply = transact(parcel, 14);
        ArrayList properties = reply.createTypedArrayList(zzpl.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void clearUserProperties(zzr request) {
        Parcel parcel = obtainData();
        ParcelCodec.writeParcelable(parcel, request);
        transactOneWay(parcel, 25);
    }
}
