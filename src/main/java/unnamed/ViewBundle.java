/*
 * The splash layout's views that the splash works with after binding: the root, the legal text,
 * the loading progress bar, the container of the logo and the version text. The splash casts each
 * one to its widget type.
 */
package unnamed;

import android.view.View;

public final class ViewBundle {
    public final View root;
    public final View legalText;
    public final View progressBar;
    public final View mainContainer;
    public final View versionText;

    /**
     * The kind is not read; the splash, the only caller, passes 7.
     */
    public ViewBundle(View root, View legalText, View progressBar, View mainContainer, View versionText, byte kind) {
        this.root = root;
        this.legalText = legalText;
        this.progressBar = progressBar;
        this.mainContainer = mainContainer;
        this.versionText = versionText;
    }
}
