// Stand-in for the value parser interface (Lottie) merged into core.VoiceSearchHelper.
package parser;

import data.DataValue;
import exceptions.ParseException2;

public interface ResultCallback {
    Object scale(DataValue value, float scale) throws ParseException2;
}
