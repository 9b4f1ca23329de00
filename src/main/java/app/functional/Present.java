/*
 * Holds one value as the present case of Option: get returns it, isPresent reports true, and two
 * Present instances are equal when their wrapped values are equal.
 */
package app.functional;

public final class Present<T> extends Option<T> {
    public final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Present) {
            final Present<?> other = (Present<?>) object;
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the wrapped value's hash plus a fixed constant, so equal values give equal
        // hashes.
        return 1502476572 + value.hashCode();
    }

    @Override
    public final String toString() {
        final String valueToString = String.valueOf(value);
        // Capacity 13 is the 12 characters of "Optional.of(" plus the closing parenthesis.
        return new StringBuilder(13 + valueToString.length()).append("Optional.of(").append(valueToString).append(")").toString();
    }
}
