/*
 * AccessibilityNodeProvider that passes node creation, focus lookup and actions on to a
 * NodeProviderHost. It unwraps each returned NodeInfoHolder to its AccessibilityNodeInfo and
 * returns null when the host has no node. Text search is not passed on and always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderBridge extends AccessibilityNodeProvider
{
	public final NodeProviderHost host;

	public NodeProviderBridge(NodeProviderHost host)
	{
		this.host = host;
	}

	@Override
	public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId)
	{
		NodeInfoHolder node = this.host.createNodeInfo(virtualViewId);
		if (node == null)
		{
			return null;
		}
		else
		{
			return node.info;
		}
	}

	@Override
	public final List findAccessibilityNodeInfosByText(String text, int virtualViewId)
	{
		return null;
	}

	@Override
	public final AccessibilityNodeInfo findFocus(int focus)
	{
		NodeInfoHolder node = this.host.findFocusedNode(focus);
		if (node == null)
		{
			return null;
		}
		else
		{
			return node.info;
		}
	}

	@Override
	public final boolean performAction(int virtualViewId, int action, Bundle arguments)
	{
		return this.host.performNodeAction(virtualViewId, action, arguments);
	}
}
