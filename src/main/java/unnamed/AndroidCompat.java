/*
 * Static one-line wrappers, each forwarding to a single platform call. They cover building an
 * adaptive icon from a content URI, querying an SDK extension version, reading and writing
 * accessibility state descriptions, and reading a display cutout's waterfall insets. They also set
 * how a window fits its insets, mark a view for content capture and pass surrounding text to an
 * input method.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class AndroidCompat {

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void requireExtensionVersion(int extension) {
        // The returned version is discarded.
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    // Keeps the layout stable and lets the window draw behind the system bars
    public static void enableEdgeToEdge(Window window) {
        View decorView = window.getDecorView();
        // The stable-layout flag is ORed into the current flags, so any flags set earlier are
        // kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(false);
    }

    /**
     * Same as the second step of enableEdgeToEdge, but it leaves the system UI visibility flags
     * untouched.
     */
    public static void disableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setImportantForContentCapture(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence text) {
        // Offset 0 tells the editor that the given text starts at the very beginning of the
        // field's content.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence description) {
        info.setStateDescription(description);
    }
}
