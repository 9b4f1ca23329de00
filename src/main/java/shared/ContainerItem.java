package shared;

/**
 * One media item of a motion photo's container directory: its MIME type, length and padding in bytes.
 */
public final class ContainerItem {
    public final String mime;
    public final long length;
    public final long padding;

    /**
     * length and padding are byte counts, stored as given without checks.
     */
    public ContainerItem(String mime, long length, long padding) {
        this.mime = mime;
        this.length = length;
        this.padding = padding;
    }
}
