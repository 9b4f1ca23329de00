// Stand-in for TarsosDSP's OnsetHandler: told of each detected onset (time in seconds).
package t2;

public interface OnsetHandler {
    void handleOnset(double time, double salience);
}
