// Stand-in for the support library's annotation: marks a value that may be null. No behaviour.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
