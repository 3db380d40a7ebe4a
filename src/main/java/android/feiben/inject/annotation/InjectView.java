/*
 * Runtime-retained field annotation carrying a view id and an optional parent id, which defaults
 * to 0.
 */
package android.feiben.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {

    int value();
    int parentId() default 0;
}
