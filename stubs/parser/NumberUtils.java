// Stand-in for the number reader of the JSON parser (Lottie) merged into core.VoiceSearchHelper.
package parser;

import data.DataValue;

public final class NumberUtils {
    public static float asNumber(DataValue value) {
        return value.number;
    }
}
