/*
 * Exposes the view id for the navigation event dispatcher owner from R.
 */
package unnamed;

public abstract class ViewIds {

    public static int view_tree_navigation_event_dispatcher_owner = R.id.view_tree_navigation_event_dispatcher_owner;
}
