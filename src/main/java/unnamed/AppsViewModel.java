/*
 * The apps list of the apps dialog. It starts loading at once: the app versions come from the
 * app-version service, and the state goes from loading to the apps to show, or to the empty text
 * when there are none or the service can't be reached.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.AppVersion;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppsViewModel extends BaseViewModel implements Callback<List<AppVersion>> {
    /**
     * Holds the LttmAppsUiState; the dialog's content redraws on each change.
     */
    public final MutableState uiState;

    public AppsViewModel(int language) {
        uiState = new MutableState(new LttmAppsUiState(language == 1, true, CollectionsKt.emptyList(), false));
        UpdateTaskProvider.getInstance().source.fetch().enqueue(this);
    }

    /**
     * Keeps only the apps marked showApp; a response without a body counts as an empty list.
     */
    @Override
    public void onResponse(Call<List<AppVersion>> call, Response<List<AppVersion>> response) {
        List<AppVersion> body = response.body();
        Iterable<AppVersion> versions = body == null ? CollectionsKt.<AppVersion>emptyList() : body;
        ArrayList<Object> visible = new ArrayList<>();
        for (AppVersion version : versions) {
            if (version.showApp) {
                visible.add(version);
            }
        }
        // Retries until compareAndSet succeeds, so an update made by another thread in between is
        // never overwritten.
        while (true) {
            Object current = uiState.getValue();
            if (uiState.compareAndSet(current, LttmAppsUiState.copy((LttmAppsUiState) current, false, visible, visible.isEmpty()))) {
                break;
            }
        }
    }

    /**
     * Without the list (offline, or the service fails) the dialog shows its empty text.
     */
    @Override
    public void onFailure(Call<List<AppVersion>> call, Throwable error) {
        while (true) {
            Object current = uiState.getValue();
            if (uiState.compareAndSet(current, LttmAppsUiState.copy((LttmAppsUiState) current, false, CollectionsKt.emptyList(), true))) {
                break;
            }
        }
    }
}
