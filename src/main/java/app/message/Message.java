package app.message;

/**
 * A message built in place: its Builder holds the instance under construction.
 */
public abstract class Message {
    public static class Builder {
        public Object instance;
        public boolean built;

        public Builder(Object instance) {
            this.instance = instance;
        }

        /**
         * After build() the instance is shared, so a further change works on a copy.
         */
        public final void ensureMutable() {
            if (built) {
                instance = ((Message) instance).copy();
                built = false;
            }
        }

        /**
         * Marks the instance as shared, so the next ensureMutable copies it first and readings
         * already handed out keep their values.
         */
        public final Object build() {
            built = true;
            return instance;
        }
    }

    public abstract Message copy();
}
