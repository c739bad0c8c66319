/*
 * The credits of the credits dialog: the licence notice of the music library, read from a text
 * asset.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

public final class CreditsViewModel extends BaseViewModel {
    /**
     * Whether the texts are Japanese (language 1); the card's compact style follows it.
     */
    public final boolean isJapanese;
    /**
     * The licence text, or "" when the asset can't be read.
     */
    public final String licenseText;

    public CreditsViewModel(int language, AssetManager assets, String assetPath) {
        this.isJapanese = language == 1;
        String text = "";
        try (InputStream in = assets.open(assetPath)) {
            text = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("CreditsViewModel", "Could not read " + assetPath, e);
        }
        this.licenseText = text;
    }
}
