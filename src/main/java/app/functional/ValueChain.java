/*
 * Renders a name followed by the chain's values in braces, separated by commas. head is an empty
 * sentinel node, so values start at head.next and an empty chain prints name{}.
 */
package app.functional;

import java.util.Arrays;

/**
 * Builds a string of the form {@code name{value, value, ...}} from an append-only chain of values.
 */
public final class ValueChain {
    public final String name;
    public final Node head;
    public Node tail;

    public ValueChain(String name) {
        this.name = name;
        this.head = tail = new Node();
    }

    @Override
    public final String toString() {
        final StringBuilder result = new StringBuilder(32);
        result.append(name).append('{');
        String prefix = "";
        for (Node node = head.next; node != null; node = node.next, prefix = ", ") {
            final Object value = node.value;
            result.append(prefix);
            if (value != null && value.getClass().isArray()) {
                // Wrapping the array lets deepToString print nested and primitive arrays, and the
                // outer brackets are then cut off. For example, int[]{1, 2} gives "[[1, 2]]", and
                // "[1, 2]" is appended.
                final String arrayText = Arrays.deepToString(new Object[]{value});
                result.append(arrayText, 1, arrayText.length() - 1);
            } else {
                result.append(value);
            }
        }
        return result.append('}').toString();
    }

    public static class Node {
        public Object value;
        public Node next;
    }
}
