// Stand-in for Firebase Sessions' event transform (merged into SessionEventSensitivityHandler by the shrinker).
package g5;

public interface g_2 {
    Object apply(Object obj);
}
