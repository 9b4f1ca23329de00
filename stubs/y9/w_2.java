// Stand-in for Firebase Sessions' SessionEvent (merged leftover; nothing in the app makes one).
package y9;

public final class w_2 {
}
