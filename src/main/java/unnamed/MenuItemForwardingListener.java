/*
 * Adapts popup touch forwarding to two kinds of menu views, chosen by mode: 0 for an
 * ActionMenuItemView and 1 for an OverflowButton. In mode 0 the popup is the action popup of the
 * item's presenter, and forwarding starts by invoking the item. In mode 1 the popup is the
 * presenter's overflow popup, which is shown when forwarding starts and hidden when it stops.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemForwardingListener extends PopupForwardingListener {
    /**
     * Fixed by whichever constructor is used, and read by every override to pick its branch.
     */
    public final byte mode;
    public final View view;

    public MenuItemForwardingListener(ActionMenuItemView item) {
        this.mode = 0;
        this.view = item;
        super(item);
    }

    /**
     * presenter is the view whose presenter is consulted, while owner is the view handed to the
     * base listener.
     */
    public MenuItemForwardingListener(OverflowButton presenter, OverflowButton owner) {
        this.mode = 1;
        this.view = presenter;
        super(owner);
    }

    @Override
    public final ShowableMenu getPopup() {
        byte mode = this.mode;
        ListPopup popup = null;
        View view = this.view;
        switch (mode) {
            case 0:
                // Either link can be missing: no callback, or no action popup, yields a null
                // popup.
                PopupCallback callback = ((ActionMenuItemView) view).B;
                if (callback != null) {
                    PopupHelper helper = ((PresenterPopupCallback) callback).presenter.actionPopup;
                    if (helper != null) {
                        popup = helper.getPopup();
                    }
                }
                return popup;
            default:
                PopupHelper overflowHelper = ((OverflowButton) view).presenter.overflowPopup;
                return overflowHelper != null ? overflowHelper.getPopup() : popup;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        byte mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) view;
                ItemInvoker invoker = itemView.z;
                // Forwarding starts only when an invoker exists, accepts the item read from w, and
                // a popup is showing afterwards.
                if (invoker == null || !invoker.invokeItem(itemView.w)) {
                    return false;
                }
                ShowableMenu shownPopup = getPopup();
                return shownPopup != null && shownPopup.isShowing();
            default:
                ((OverflowButton) view).presenter.showMenu();
                return true;
        }
    }

    @Override
    public boolean onForwardingStopped() {
        switch (this.mode) {
            case 1:
                ActionBarMenuPresenter menuPresenter = ((OverflowButton) this.view).presenter;
                // While an open is pending, the menu is left as it is and false is returned.
                if (menuPresenter.pendingOpen != null) {
                    return false;
                }
                menuPresenter.hideMenu();
                return true;
            default:
                // Mode 0 keeps the base class behaviour.
                return super.onForwardingStopped();
        }
    }
}
