/*
 * Keeps key/value entries in insertion order as a doubly linked list of Node objects, with each
 * lookup a linear scan using equals. Every iterator handed out is registered as a RemovalListener
 * in a WeakHashMap. remove() notifies the listeners before unlinking, so each iterator can step
 * past a node that disappears under it. Because the keys are weak, an iterator that is no longer
 * referenced can drop out of that map without being unregistered.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedWeakMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Counts the linked nodes: appendNode raises it and remove lowers it. equals uses it as a
     * quick mismatch check.
     */
    public int size = 0;
    /**
     * Only the key set is read, when remove notifies listeners; the Boolean stored with each key
     * is always false.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> removalListeners = new WeakHashMap<>();

    public LinkedWeakMap() {
    }

    /**
     * Compares entries pairwise in iteration order, so order matters: [a=1, b=2] and [b=2, a=1]
     * have equal sizes but differ at the first entry and are not equal.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkedWeakMap)) {
            return false;
        }
        LinkedWeakMap linkedWeakMap = (LinkedWeakMap) object;
        if (size != linkedWeakMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> thisIterator = iterator();
        Iterator<Map.Entry<K, V>> otherIterator = linkedWeakMap.iterator();
        while (thisIterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry<K, V> next = thisIterator.next();
            Object next2 = otherIterator.next();
            if (next == null && next2 != null || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return !thisIterator.hasNext() && !otherIterator.hasNext();
    }

    /**
     * Sums the entry hashes, so the result does not depend on order. An entry with key hash 3 and
     * value hash 5 adds 3 ^ 5 = 6.
     */
    public int hashCode() {
        Iterator<Map.Entry<K, V>> iterator = iterator();
        int hashCode = 0;
        while (iterator.hasNext()) {
            hashCode += iterator.next().hashCode();
        }
        return hashCode;
    }

    public String toString() {
        StringBuilder newBuilder = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            newBuilder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                newBuilder.append(", ");
            }
        }
        newBuilder.append("]");
        return newBuilder.toString();
    }

    /**
     * Walks from head to tail and returns the first node whose key equals k, or null; the cost
     * grows with the size.
     */
    public Node<K, V> findNode(K k) {
        for (Node<K, V> node = head; node != null; node = node.next) {
            if (node.key.equals(k)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Makes no duplicate check; putIfAbsent calls findNode first. In an empty list the new node
     * becomes both head and tail.
     */
    public Node<K, V> appendNode(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        this.size++;
        Node<K, V> node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
            return node;
        }
        node2.next = node;
        node.prev = node2;
        this.tail = node;
        return node;
    }

    /**
     * An existing key keeps its old value, which is returned. null means the pair was appended.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> findNode = findNode(k);
        if (findNode != null) {
            return findNode.value;
        }
        appendNode(k, v);
        return null;
    }

    public V remove(K k) {
        Node<K, V> findNode = findNode(k);
        if (findNode == null) {
            return null;
        }
        this.size--;
        // Live iterators are told about the removal before the node is unlinked
        if (!this.removalListeners.isEmpty()) {
            Iterator<RemovalListener<K, V>> iterator = this.removalListeners.keySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().onRemoved(findNode);
            }
        }
        // A node with no predecessor was the head, so the head moves to its successor; likewise a
        // node with no successor was the tail.
        Node<K, V> node = findNode.prev;
        if (node != null) {
            node.next = findNode.next;
        } else {
            this.head = findNode.next;
        }
        Node<K, V> node2 = findNode.next;
        if (node2 != null) {
            node2.prev = node;
        } else {
            this.tail = node;
        }
        // Links are cleared only after listeners have used them, so the detached node no longer
        // points into the list.
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The iterator's end bound is fixed at the current tail, so entries appended after this
        // call are not visited.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.removalListeners.put(ascendingIterator, false);
        return ascendingIterator;
    }

    /**
     * Key and value are fixed, and setValue throws. equals and hashCode dereference both, so each
     * must be non-null for those calls.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Node)) {
                return false;
            }
            Node node = (Node) object;
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        public K getKey() {
            return this.key;
        }

        public V getValue() {
            return this.value;
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Starts before the head and reads head and next live, so unlike LinkedIterator it also
     * reaches entries appended after it was created.
     */
    public class SafeIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> current;
        public boolean beforeStart = true;

        @Override
        public void onRemoved(Node<K, V> node) {
            // Steps back to the predecessor so the following next() lands on the removed node's
            // successor. For a, b, c with current b, removing b leaves current at a and next()
            // returns c. Removing the head while on it resets to the before-start state.
            if (node == this.current) {
                Node<K, V> node2 = this.current;
                this.current = node2.prev;
                this.beforeStart = this.current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (this.beforeStart) {
                return LinkedWeakMap.this.head != null;
            }
            Node<K, V> node = this.current;
            return (node == null || node.next == null) ? false : true;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = LinkedWeakMap.this.head;
            } else {
                Node<K, V> node = this.current;
                this.current = node != null ? node.next : null;
            }
            return this.current;
        }
    }

    public SafeIterator newSafeIterator() {
        SafeIterator safeIterator = new SafeIterator();
        this.removalListeners.put(safeIterator, false);
        return safeIterator;
    }

    /**
     * Walks from current to an inclusive end bound last; the subclasses' advance and retreat fix
     * the direction.
     */
    public static abstract class LinkedIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> current;
        public Node<K, V> last;

        public abstract Node<K, V> advance(Node<K, V> node);

        public abstract Node<K, V> retreat(Node<K, V> node);

        public LinkedIterator(Node<K, V> node, Node<K, V> node2) {
            this.last = node2;
            this.current = node;
        }

        @Override
        public void onRemoved(Node<K, V> node) {
            // Removing the only remaining node ends the iteration.
            if (this.last == node && node == this.current) {
                this.current = null;
                this.last = null;
            }
            Node<K, V> node2 = this.last;
            // If the end bound is removed, it moves one step back toward the start. For a, b, c
            // with current b and last c, removing c leaves last at b, so next() still returns b
            // and then stops.
            if (node2 == node) {
                this.last = retreat(node2);
            }
            Node<K, V> node3 = this.current;
            if (node3 == node) {
                // A removed current node is skipped forward unless it was the end bound, in which
                // case nothing remains.
                this.current = (node3 == this.last || this.last == null) ? null : advance(node3);
            }
        }

        @Override
        public boolean hasNext() {
            return this.current != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> node = this.current;
            Node<K, V> node2 = this.last;
            // Returning the end bound sets current to null, which makes hasNext false.
            this.current = (node == node2 || node2 == null) ? null : advance(node);
            return node;
        }
    }

    public static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * advance follows prev and retreat follows next, so given the tail as start and the head as
     * end it walks from tail to head.
     */
    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * remove calls this before unlinking the node, so its prev and next links are still valid
     * inside the callback.
     */
    public interface RemovalListener<K, V> {
        void onRemoved(Node<K, V> node);
    }
}
