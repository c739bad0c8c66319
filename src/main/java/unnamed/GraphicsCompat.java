/*
 * Static wrappers for single platform calls: opening an image stream through a content resolver,
 * building a blend-mode color filter and turning off force dark on a view.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.FileNotFoundException;

public abstract class GraphicsCompat {

    public static AssetFileDescriptor openImageAssetFile(
            ContentResolver resolver,
            Uri uri,
            Bundle opts
    ) throws FileNotFoundException {
        // Any image MIME subtype is accepted, and the null cancellation signal means the open
        // cannot be cancelled.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode){
        return new BlendModeColorFilter(color, mode);
    }

    public static void noop() {}

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
