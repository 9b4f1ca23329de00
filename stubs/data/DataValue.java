// Stand-in for the JSON reader value (Lottie) merged into core.VoiceSearchHelper.
package data;

public class DataValue {
    public float number;
}
