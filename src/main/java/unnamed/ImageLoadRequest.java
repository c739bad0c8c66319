package unnamed;

import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Mutable bundle of a URI, request id, target size, load flags and decode options.
 */
public final class ImageLoadRequest {
    public Uri uri;
    public int requestId;
    public int width;
    public int height;
    public boolean isLoaded;
    public boolean cached;
    public ImageLoadOption option;
    public BitmapFactory.Options options;
}
