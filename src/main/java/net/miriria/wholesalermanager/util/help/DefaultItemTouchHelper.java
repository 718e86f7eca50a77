/*
 * Builds an ItemTouchHelper on the given callback and keeps a reference to it, so that drag and
 * swipe can be switched on or off after attaching.
 */
package net.miriria.wholesalermanager.util.help;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper driven by a DefaultItemTouchHelpCallback (attachToRecyclerView, startDrag).
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    /**
     * The same object passed to super. ItemTouchHelper reads the flags set here through
     * isLongPressDragEnabled and isItemViewSwipeEnabled.
     */
    private DefaultItemTouchHelpCallback itemTouchHelpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback callback) {
        super(callback);
        itemTouchHelpCallback = callback;
    }

    public void setDragEnable(boolean canDrag) {
        itemTouchHelpCallback.setDragEnable(canDrag);
    }

    public void setSwipeEnable(boolean canSwipe) {
        itemTouchHelpCallback.setSwipeEnable(canSwipe);
    }
}
