/*
 * Tracks, for items whose type mask overlaps 519, which of the four edges differ between the upper
 * and lower bounds recorded for them, and turns those edges into progress fractions when changes
 * are applied. recordValues stores a 4-bit edge mask per item in changedEdges. onAppear and
 * onDisappear raise and lower every counter in the owner's shared counter list, and onDisappear
 * also drops the item's mask. applyChanges reads the masks for the items it is given, so
 * recordValues must run for an item before its mask can affect the edges.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoundsChangeTransition extends Visibility {
    public final TransitionHost owner;
    /**
     * Per-item edge masks: bit 1 is left, 2 top, 4 right, 8 bottom; filled by recordValues and
     * removed by onDisappear.
     */
    public final HashMap<TransitionItem, Integer> changedEdges;

    public BoundsChangeTransition(TransitionHost host) {
        super(3);
        this.owner = host;
        this.changedEdges = new HashMap<>();
    }

    @Override
    public final void onDisappear(TransitionItem item) {
        ArrayList<ItemCounter> counters = owner.counters;
        if ((item.state.typeMask() & 519) != 0) {
            this.changedEdges.remove(item);
            int i = counters.size() - 1;
            while (i >= 0) {
                ItemCounter itemCounter = counters.get(i);
                // Captured before the decrement so only a drop from positive to zero triggers the
                // check; for example 1 to 0 checks the list, while 0 to -1 does not.
                boolean wasActive = itemCounter.count > 0;
                itemCounter.count--;
                if (wasActive && itemCounter.count == 0) {
                    ArrayList<?> items = itemCounter.items;
                    int last = items.size() - 1;
                    if (last >= 0) {
                        // a tracked element at this point is an error
                        throw UnreachableElements.get(items, last);
                    }
                }
                i--;
            }
        }
    }

    @Override
    public final void onAppear(TransitionItem item) {
        ArrayList<ItemCounter> counters = owner.counters;
        if ((item.state.typeMask() & 519) != 0) {
            for (int i = counters.size() - 1; i >= 0; i--) {
                counters.get(i).count++;
            }
        }
    }

    @Override
    public final WindowInsets applyChanges(WindowInsets windowInsets, List list) {
        ArrayList<ItemCounter> counters = owner.counters;
        // Every edge starts at 1.0 so an edge no item changed keeps the full value; the reverse
        // loop lets an earlier list item overwrite a later one on the same edge (index 2 with left
        // 0.7, then index 0 with left 0.3, gives left 0.3).
        RectF edges = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        for (int i = list.size() - 1; i >= 0; i--) {
            TransitionItem transitionItem = (TransitionItem) list.get(i);
            Integer edgeMask = this.changedEdges.get(transitionItem);
            if (edgeMask != null) {
                int intValue = edgeMask.intValue();
                float fraction = transitionItem.state.fraction();
                if ((1 & intValue) != 0) {
                    edges.left = fraction;
                }
                if ((intValue & 2) != 0) {
                    edges.top = fraction;
                }
                if ((intValue & 4) != 0) {
                    edges.right = fraction;
                }
                if ((intValue & 8) != 0) {
                    edges.bottom = fraction;
                }
            }
        }
        Bounds.combine(windowInsets.impl.insets(519), windowInsets.impl.insets(64));
        // Same check as in onDisappear: any counter still holding items at this point throws.
        for (int i = counters.size() - 1; i >= 0; i--) {
            ArrayList<?> items = counters.get(i).items;
            int last = items.size() - 1;
            if (last >= 0) {
                // a tracked element at this point is an error
                throw UnreachableElements.get(items, last);
            }
        }
        return windowInsets;
    }

    @Override
    public final ValuesPair recordValues(TransitionItem transitionItem, ValuesPair valuesPair) {
        int i;
        // Example: upper left 0 versus lower left 10, and the bottoms differ as well, gives 1 | 8
        // = 9.
        if ((transitionItem.state.typeMask() & 519) != 0) {
            Bounds bounds = (Bounds) valuesPair.upper;
            Bounds bounds2 = (Bounds) valuesPair.lower;
            if (bounds.left != bounds2.left) {
                i = 1;
            } else {
                i = 0;
            }
            if (bounds.top != bounds2.top) {
                i |= 2;
            }
            if (bounds.right != bounds2.right) {
                i |= 4;
            }
            if (bounds.bottom != bounds2.bottom) {
                i |= 8;
            }
            // A mask of 0 is stored too, so applyChanges leaves every edge at 1.0 for that item.
            this.changedEdges.put(transitionItem, i);
        }
        return valuesPair;
    }
}
