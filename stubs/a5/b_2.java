// Stand-in for LocaleChanger's MatchingAlgorithm (com.franmontiel:LocaleChanger, not served here).
package a5;

public interface b_2 {
}
