/*
 * Stores positioned items in a point quadtree so rectangular searches can skip whole regions. The
 * public insert, remove and search methods check the root bounds and then call private recursive
 * helpers, which descend by comparing a point with each node's midX and midY. Leaves hold items in
 * an insertion-ordered set; the 51st item in a leaf shallower than depth 40 makes subdivide
 * replace it with four children.
 */
package app.spatial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.geometry.Bounds;
import app.geometry.Point;

public class QuadTree<T extends QuadTree.Positioned> {
    /**
     * Without this cap, 51 items at one identical point would split forever, since each split
     * sends all of them into the same child; at depth 40 a leaf simply grows past 50.
     */
    private static final int MAX_DEPTH = 40;
    private static final int MAX_ENTRIES = 50;
    /**
     * Null while the node is a leaf; otherwise it holds four children ordered (low x, low y),
     * (high x, low y), (low x, high y), (high x, high y).
     */
    private List<QuadTree<T>> children = null;
    private final Bounds bounds;
    private final int depth;
    private Set<T> items;

    public interface Positioned {
        Point getPosition();
    }

    /**
     * Arguments are minX, maxX, minY, maxY, in that order, as subdivide's calls show.
     */
    public QuadTree(double d, double d2, double d3, double d4) {
        this(new Bounds(d, d2, d3, d4));
    }

    private void insertAt(double d, double d2, T t) {
        List<QuadTree<T>> list = this.children;
        if (list != null) {
            // A coordinate equal to the midline goes to the higher side: with midX 50, x = 50
            // lands in child 1 or 3.
            if (d2 < this.bounds.midY) {
                if (d < this.bounds.midX) {
                    list.get(0).insertAt(d, d2, t);
                    return;
                } else {
                    list.get(1).insertAt(d, d2, t);
                    return;
                }
            } else if (d < this.bounds.midX) {
                list.get(2).insertAt(d, d2, t);
                return;
            } else {
                list.get(3).insertAt(d, d2, t);
                return;
            }
        }
        if (this.items == null) {
            this.items = new LinkedHashSet();
        }
        this.items.add(t);
        // The check runs after the add, so the 51st distinct item triggers the split; re-adding an
        // equal item leaves the size unchanged.
        if (this.items.size() > MAX_ENTRIES && this.depth < MAX_DEPTH) {
            subdivide();
        }
    }

    /**
     * Uses the same routing as insertAt, so it finds an item only if its position has not changed
     * since insertion; removal never merges children back into a leaf.
     */
    private boolean removeAt(double d, double d2, T t) {
        List<QuadTree<T>> list = this.children;
        if (list != null) {
            if (d2 < this.bounds.midY) {
                if (d < this.bounds.midX) {
                    return list.get(0).removeAt(d, d2, t);
                }
                return list.get(1).removeAt(d, d2, t);
            } else if (d < this.bounds.midX) {
                return list.get(2).removeAt(d, d2, t);
            } else {
                return list.get(3).removeAt(d, d2, t);
            }
        }
        Set<T> set = this.items;
        if (set == null) {
            return false;
        }
        return set.remove(t);
    }

    private void collectIn(Bounds bounds2, Collection<T> collection) {
        if (this.bounds.intersects(bounds2)) {
            List<QuadTree<T>> list = this.children;
            if (list != null) {
                for (QuadTree<T> collectIn : list) {
                    collectIn.collectIn(bounds2, collection);
                }
            } else if (this.items != null) {
                // When the query covers the whole leaf, all its items are added without testing
                // each position.
                if (bounds2.contains(this.bounds)) {
                    collection.addAll(this.items);
                    return;
                }
                for (T t : this.items) {
                    if (bounds2.contains(t.getPosition())) {
                        collection.add(t);
                    }
                }
            }
        }
    }

    // Splits this node into four quadrants around its midpoint and moves the items into them.
    private void subdivide() {
        this.children = new ArrayList(4);
        Bounds bounds2 = this.bounds;
        this.children.add(new QuadTree(bounds2.minX, bounds2.midX, bounds2.minY, bounds2.midY, this.depth + 1));
        Bounds bounds3 = this.bounds;
        this.children.add(new QuadTree(bounds3.midX, bounds3.maxX, bounds3.minY, bounds3.midY, this.depth + 1));
        Bounds bounds4 = this.bounds;
        this.children.add(new QuadTree(bounds4.minX, bounds4.midX, bounds4.midY, bounds4.maxY, this.depth + 1));
        Bounds bounds5 = this.bounds;
        this.children.add(new QuadTree(bounds5.midX, bounds5.maxX, bounds5.midY, bounds5.maxY, this.depth + 1));
        // children is already set and items is nulled here, so insertAt sends each item into a
        // child rather than back into this node; a child that receives more than 50 splits in
        // turn.
        Set<T> set = this.items;
        this.items = null;
        for (T positioned : set) {
            insertAt(positioned.getPosition().x, positioned.getPosition().y, positioned);
        }
    }

    public void insert(T t) {
        Point position = t.getPosition();
        // Items outside the root bounds are dropped silently.
        if (this.bounds.contains(position.x, position.y)) {
            insertAt(position.x, position.y, t);
        }
    }

    /**
     * Resets to a single empty leaf; bounds and depth are kept, and an existing item set is
     * emptied rather than replaced.
     */
    public void clear() {
        this.children = null;
        Set<T> set = this.items;
        if (set != null) {
            set.clear();
        }
    }

    public boolean remove(T t) {
        Point position = t.getPosition();
        if (this.bounds.contains(position.x, position.y)) {
            return removeAt(position.x, position.y, t);
        }
        return false;
    }

    /**
     * Returns a new list on each call, ordered by child index and then by insertion order within
     * each leaf.
     */
    public Collection<T> search(Bounds bounds2) {
        ArrayList arrayList = new ArrayList();
        collectIn(bounds2, arrayList);
        return arrayList;
    }

    public QuadTree(Bounds bounds2) {
        this(bounds2, 0);
    }

    private QuadTree(double d, double d2, double d3, double d4, int i) {
        this(new Bounds(d, d2, d3, d4), i);
    }

    private QuadTree(Bounds bounds2, int i) {
        this.bounds = bounds2;
        this.depth = i;
    }
}
