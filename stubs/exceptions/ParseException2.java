// Stand-in for the JSON parse exception of the library code the shrinker merged into core.VoiceSearchHelper.
package exceptions;

public class ParseException2 extends Exception {
}
