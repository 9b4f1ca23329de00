package app.readings;

import app.message.Message;

/**
 * One memory sample: when it was taken (microseconds) and the heap in use (kilobytes).
 */
public final class MemoryReading extends Message {
    public long timestamp;
    public int memoryUsed;

    public static Message.Builder newBuilder() {
        return new Message.Builder(new MemoryReading());
    }

    /**
     * Writes the field in place; after build() the reading is shared, so call
     * Builder.ensureMutable first and pass its instance.
     */
    public static void setTimestamp(MemoryReading reading, long timestamp) {
        reading.timestamp = timestamp;
    }

    public static void setMemoryUsed(MemoryReading reading, int memoryUsed) {
        reading.memoryUsed = memoryUsed;
    }

    @Override
    public final Message copy() {
        // ensureMutable depends on this copy: changes after build() go to it and leave the built
        // reading as it was.
        MemoryReading copy = new MemoryReading();
        copy.timestamp = timestamp;
        copy.memoryUsed = memoryUsed;
        return copy;
    }
}
