/*
 * Supplies the calling thread's ThreadLocalRandom as the Random that RandomBase asks for.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends app.randomness.RandomBase {
  @Override
  public final java.util.Random getRandom() {
    return ThreadLocalRandom.current();
  }
}
