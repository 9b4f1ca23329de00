// Stand-in for Google Mobile Ads' default device-info record, used when its task has no result.
package a7;

public final class om1 {
    public static final ja2 a = new ja2();
}
