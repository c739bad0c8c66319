/*
 * Handles the end of an upload. On completion or error it first closes the current upload channel,
 * then decides whether the upload is final. A response counts as final when its status is 200 or
 * is not one of 408, 425, 429, 500, 502, 503 and 504; such responses are logged with their upload
 * id and body before finishUpload runs a UrlTask for uploadUrl through the SDK task runner. An
 * error counts as final unless StatusCodes.isRetryable accepts its code.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.google.uploader.client.TransferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ScottyUploadCallback extends UploadListener {

    public final String uploadUrl;
    public final SdkServices sdkServices;
    public final byte kind;
    /**
     * Volatile, so closeStream reads the latest assigned channel; null means there is nothing to
     * close.
     */
    public volatile UploadChannel uploader;

    public ScottyUploadCallback(SdkServices services, String uploadUrl, byte kind) {
        this.kind = kind;
        this.sdkServices = services;
        this.uploadUrl = uploadUrl;
    }

    @Override
    public final void onComplete(UploadResponse response) {
        String body;
        closeStream();
        if (response != null && (response.status == 200 || !(response.status == 504 || response.status == 503 || response.status == 502 || response.status == 500 || response.status == 429 || response.status == 425 || response.status == 408))) {
            String uploadId = ((CompositeStore) response.headers).getHeader("X-GUploader-UploadID");
            // readAllBytes is called only on API 33 and later; older versions log an empty body.
            if (Build.VERSION.SDK_INT < 33) {
                body = "";
            } else {
                try {
                    InputStream inputStream = (InputStream) response.body;
                    // The stream is closed on both paths. If closing fails during an exception,
                    // that failure is attached as suppressed so the original exception is still
                    // the one thrown.
                    try {
                        body = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
                    } catch (Throwable th) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    inputStream.close();
                } catch (IOException e) {
                    body = e.getMessage();
                }
            }
            String message = "Scotty upload returned; status " + response.status + ", uploadId: " + uploadId + ": " + body;
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            finishUpload();
        }
    }

    public final void closeStream() {
        if (this.uploader == null) {
            return;
        }
        try {
            this.uploader.close();
        } finally {
            this.uploader = null;
        }
    }

    public final void finishUpload() {
        byte kind = this.kind;
        String url = this.uploadUrl;
        SdkServices services = this.sdkServices;
        switch (kind) {
            case 0:
                TaskRunner runner = services.taskRunner;
                // Both kinds do the same thing, and below API 37 nothing runs. getClass throws
                // NullPointerException if the task result is null.
                if (Build.VERSION.SDK_INT >= 37) {
                    Boolean bool = (Boolean) runner.execute(new UrlTask(runner, url));
                    bool.getClass();
                }
                return;
            default:
                TaskRunner runner2 = services.taskRunner;
                if (Build.VERSION.SDK_INT >= 37) {
                    Boolean bool2 = (Boolean) runner2.execute(new UrlTask(runner2, url));
                    bool2.getClass();
                }
                return;
        }
    }

    public final void onStatus(String status) {
    }

    @Override
    public final void onError(TransferException transferException) {
        closeStream();
        // Null and retryable errors return right after the close, so finishUpload is not called.
        if (transferException == null || StatusCodes.isRetryable(transferException.p)) {
            return;
        }
        Log.w("FirebaseCrashlytics", "Scotty upload is in an unrecoverable state!", null);
        finishUpload();
    }
}
