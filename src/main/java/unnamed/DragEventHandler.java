/*
 * Passes Android drag events to a tree of drop-target nodes rooted at dragTarget. A start event
 * walks the tree to find out whether any node accepts the drag, then notifies the nodes in
 * pendingDrops. Move, enter, exit and drop events go to the root node only. The end event walks
 * the tree again and then empties pendingDrops before the next drag.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventHandler implements View.OnDragListener, DragDropManager {
   public final DropTargetNode dragTarget;
   public final NodeSet pendingDrops;
   public final DropTargetModifier dragTracker;

   public DragEventHandler() {
      DropTargetNode node = new DropTargetNode();
      // The root node starts with a size of 0.
      node.size = 0L;
      this.dragTarget = node;
      this.pendingDrops = new NodeSet(0);
      this.dragTracker = new DropTargetModifier(this);
   }

   @Override
   public final boolean onDrag(View view, DragEvent event) {
      DragEventHolder dragEvent = new DragEventHolder(event, (byte)12);
      int action = event.getAction();
      TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
      NodeSet pendingDrops = this.pendingDrops;
      DropTargetNode dragTarget = this.dragTarget;

      // Actions follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5 entered, 6 exited
      switch(action) {
      case 1: {
         BooleanHolder accepted = new BooleanHolder();
         TraversalVisitor visitor = new TraversalVisitor(dragEvent, dragTarget, accepted);
         // Descendants are visited only if the visitor tells the root to continue, and otherwise
         // only the root is checked.
         if (visitor.visit(dragTarget) == continueTraversal) {
            CommonHelpers.traverseDescendants(dragTarget, visitor);
         }

         // This is read after the walk, so it reflects any node that set it during the traversal.
         boolean result = accepted.value;
         NodeSetIterator iterator = new NodeSetIterator(pendingDrops);

         while(iterator.hasNext()) {
            ((DropTargetNode)iterator.next()).onStarted();
         }

         // Returning true tells the platform that this view wants further events for this drag.
         // Returning false means it gets no more events until the next drag starts.
         return result;
      }
      case 2:
         dragTarget.onMoved(dragEvent);
         return false;
      case 3:
         return dragTarget.onDrop();
      case 4: {
         TraversalVisitor visitor = new TraversalVisitor(dragEvent, (byte) 9);
         if (visitor.visit(dragTarget) == continueTraversal) {
            CommonHelpers.traverseDescendants(dragTarget, visitor);
         }

         // The set is cleared after the end walk, so nodes from one drag are never notified at the
         // start of the next.
         pendingDrops.clear();
         return false;
      }
      case 5:
         dragTarget.onEntered();
         return false;
      case 6:
         dragTarget.onExited();
         return false;
      default:
         return false;
      }
   }
}
