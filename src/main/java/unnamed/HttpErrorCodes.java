/*
 * Status policy that holds a fixed set of HTTP status codes named RETRYABLE_CODES.
 */
package unnamed;

import java.util.Set;

public final class HttpErrorCodes implements StatusPolicy {
    public static final Set RETRYABLE_CODES = CollectionUtils.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
