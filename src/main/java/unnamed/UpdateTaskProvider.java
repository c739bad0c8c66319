/*
 * Holds the one client of the app-version service. It is made on first use, without a Context,
 * and its callbacks run on the main thread. The system property lttm.api.base_url points it at
 * another server (the start and the tests use a local one).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class UpdateTaskProvider {
    public static final String DEFAULT_BASE_URL = "https://api-host.example/app/api/";
    private static UpdateTaskProvider instance;
    public final UpdateSource source;

    private UpdateTaskProvider() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.source = new Retrofit.Builder()
                .baseUrl(System.getProperty("lttm.api.base_url", DEFAULT_BASE_URL))
                .addConverterFactory(MoshiConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(UpdateSource.class);
    }

    public static synchronized UpdateTaskProvider getInstance() {
        if (instance == null) {
            instance = new UpdateTaskProvider();
        }
        return instance;
    }
}
