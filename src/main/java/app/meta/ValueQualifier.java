package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a value accessor.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ValueQualifier {
}
