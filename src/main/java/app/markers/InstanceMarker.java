package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks the field that holds the only object of its type.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InstanceMarker {
}
