/*
 * Immutable snapshot of the apps screen, holding a language flag, a loading flag, the app list and
 * whether to show the empty state. Changes produce a new instance through copy. equals and
 * hashCode both use all four fields, so two snapshots with the same contents count as the same
 * state.
 */
package unnamed;

import java.util.List;

public final class LttmAppsUiState {
    public final boolean isJapanese;
    public final boolean isLoading;
    public final List apps;
    public final boolean showEmptyState;

    public LttmAppsUiState(boolean isJapanese, boolean isLoading, List apps, boolean showEmptyState) {
        this.isJapanese = isJapanese;
        this.isLoading = isLoading;
        this.apps = apps;
        this.showEmptyState = showEmptyState;
    }

    // Copies the state, keeping only the language flag of the original
    public static LttmAppsUiState copy(LttmAppsUiState state, boolean isLoading, List apps, boolean showEmptyState) {
        return new LttmAppsUiState(state.isJapanese, isLoading, apps, showEmptyState);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LttmAppsUiState) {
                LttmAppsUiState state = (LttmAppsUiState)other;
                // The list is compared by calling equals on this instance's apps, so apps must be
                // non-null. List equality checks elements in order, so the same apps in a
                // different order are not equal.
                if (this.isJapanese == state.isJapanese && this.isLoading == state.isLoading && this.apps.equals(state.apps) && this.showEmptyState == state.showEmptyState) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int japaneseHash = Boolean.hashCode(this.isJapanese);
        // The fields are folded in order with 31 as the multiplier, and the list's own hashCode is
        // included, so equal states always hash alike.
        int hash = (japaneseHash * 31 + Boolean.hashCode(this.isLoading)) * 31;
        int appsHash = this.apps.hashCode();
        return Boolean.hashCode(this.showEmptyState) + (appsHash + hash) * 31;
    }

    @Override
    public final String toString() {
        // The label is spelled "LTTMAppsUiState", which differs in case from the class name.
        return "LTTMAppsUiState(isJapanese=" + isJapanese + ", isLoading=" + isLoading + ", apps=" + apps + ", showEmptyState=" + showEmptyState + ")";
    }
}
