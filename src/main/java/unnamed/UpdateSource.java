/*
 * The maker's app-version service: one GET returns every app with its current version. The update
 * check of the splash and the apps dialog both read it.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.AppVersion;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UpdateSource {
    @GET("versions")
    Call<List<AppVersion>> fetch();
}
