// Stand-in for the RecentlyNonNull nullness annotation that Google Mobile Ads' jars carry (not served here).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
