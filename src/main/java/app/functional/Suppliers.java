/*
 * Wraps suppliers so the delegate runs once and later calls return the cached value, and also
 * offers a constant supplier. memoize picks the wrapper. A serializable delegate gets
 * SerializableMemoizingSupplier, which keeps its delegate and does not serialize the cache. Any
 * other delegate gets MemoizingSupplier, which lets go of the delegate after the first call. Both
 * wrappers use double-checked locking on a volatile initialized flag, so concurrent first calls
 * run the delegate only once.
 */
package app.functional;



import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class Suppliers {

    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        // A supplier that is already one of the two wrappers comes back unchanged, so memoizing
        // twice never stacks two caches.
        return (delegate instanceof MemoizingSupplier) || (delegate instanceof SerializableMemoizingSupplier) ? delegate : (delegate instanceof Serializable ? new SerializableMemoizingSupplier(delegate) : new MemoizingSupplier(delegate));
    }

    public static final class ConstantSupplier<T> implements Supplier<T>, Serializable {
        public final T instance;

        public ConstantSupplier(T t) {
            this.instance = t;
        }

        public final T get() {
            return this.instance;
        }

        public final boolean equals(Object obj) {
            if (obj instanceof ConstantSupplier) {
                ConstantSupplier<?> constantSupplier = (ConstantSupplier) obj;
                return Objects.equals(this.instance, constantSupplier.instance);
            }
            return false;
        }

        public final int hashCode() {
            // This is the hash of a one-element array, which works out to 31 plus the instance's
            // hash, or 31 for a null instance.
            return Arrays.hashCode(new Object[]{this.instance});
        }

        public final String toString() {
            String instanceText = String.valueOf(this.instance);
            // Capacity 22 covers the 21 characters of "Suppliers.ofInstance(" and the closing
            // parenthesis.
            return new StringBuilder(instanceText.length() + 22).append("Suppliers.ofInstance(").append(instanceText).append(")").toString();
        }
    }

    public static final class MemoizingSupplier<T> implements Supplier<T> {
        public T instance;
        public volatile boolean initialized;
        public volatile Supplier<T> supplier;

        public MemoizingSupplier(Supplier<T> supplier) {
            this.supplier = supplier;
        }

        public final T get() {
            if (!this.initialized) {
                synchronized (this) {
                    if (!this.initialized) {
                        // Throws NullPointerException here if the wrapper was built with a null
                        // supplier.
                        T value = Objects.requireNonNull(this.supplier).get();
                        this.instance = value;
                        // The instance is written before the volatile flag, so a thread that sees
                        // initialized as true on the fast path also sees the cached value.
                        this.initialized = true;
                        // Clearing the delegate after the first call lets it be collected, and
                        // toString reads a null supplier as the sign that a value was cached.
                        this.supplier = null;
                        return value;
                    }
                }
            }
            return this.instance;
        }

        public final String toString() {
            Object supplier = this.supplier;
            if (supplier == null) {
                String instanceText = String.valueOf(this.instance);
                // Capacity 25 is the length of "<supplier that returned " plus ">".
                supplier = new StringBuilder(instanceText.length() + 25).append("<supplier that returned ").append(instanceText).append(">").toString();
            }
            String supplierText = String.valueOf(supplier);
            // Capacity 19 is the length of "Suppliers.memoize(" plus ")".
            return new StringBuilder(supplierText.length() + 19).append("Suppliers.memoize(").append(supplierText).append(")").toString();
        }
    }
    public static final class SerializableMemoizingSupplier<T> implements Supplier<T>, Serializable {
        public final Supplier<T> delegate;
        /**
         * Both cache fields are transient, so a deserialized copy starts uninitialized and calls
         * the kept delegate again on its first get.
         */
        public transient volatile boolean initialized;
        public transient T instance;

        public SerializableMemoizingSupplier(Supplier<T> delegate) {
            this.delegate = delegate;
        }

        public final T get() {
            if (!this.initialized) {
                synchronized (this) {
                    if (!this.initialized) {
                        T t = this.delegate.get();
                        this.instance = t;
                        this.initialized = true;
                        return t;
                    }
                }
            }
            return this.instance;
        }

        public final String toString() {
            String instanceText;
            String result;
            String text = "Suppliers.memoize(";
            if (this.initialized) {
                StringBuilder stringBuilder = new StringBuilder(text);
                instanceText = String.valueOf(this.instance);
                text = new StringBuilder(instanceText.length() + 25).append("<supplier that returned ").append(instanceText).append(">").toString();
                result = stringBuilder.append(text).append(")").toString();

            } else {
                result = new StringBuilder(text).append(this.delegate).append(")").toString();
            }

            return result;
        }
    }
}
