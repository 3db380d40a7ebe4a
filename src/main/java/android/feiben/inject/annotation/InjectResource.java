/*
 * Runtime-retained field annotation naming a resource by id or by name, plus a type code; the
 * defaults are -1, empty and 0.
 */
package android.feiben.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectResource {

    /**
     * res id
     */
    int value() default -1;
    /**
     * res name
     */
    String name() default "";
    /**
     * res type
     */
    int type() default 0;
}
