/*
 * Node provider bridge that forwards requests for extra accessibility data to its
 * NodeInfoProvider. The platform AccessibilityNodeInfo is wrapped in a NodeInfoWrapper, and the
 * virtual view id, key and bundle are passed on unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends NodeProviderBridge {
    public AccessibilityNodeDelegate(NodeInfoProvider provider) {
        super(provider);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
        this.provider.addExtraData(virtualViewId, new NodeInfoWrapper(accessibilityNodeInfo), extraDataKey, bundle);
    }
}
