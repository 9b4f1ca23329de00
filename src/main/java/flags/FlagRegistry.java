package flags;

import app.functional.Supplier;
import app.functional.Suppliers;

/**
 * Gives the one FlagSet in use.
 */
public final class FlagRegistry {
    public static final Supplier<FlagSet> SOURCE = new Suppliers.ConstantSupplier<FlagSet>(new FlagSet());
}
