package com.misalia.android.linkrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method as the target of one or more link uris.
 * Checked by LinkRouterProcessor.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface LinkObject {

    // Equal to Link.URI; changing only one makes the two keys differ.
    String URI = "link_uri";

    //support multiple link
    String[] value();
}
