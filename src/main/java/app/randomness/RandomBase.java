package app.randomness;

import java.util.Random;

/**
 * A source of random numbers that hands out the java.util.Random to draw from.
 */
public abstract class RandomBase {
    /**
     * Callers draw their numbers from the Random this returns.
     */
    public abstract Random getRandom();
}
