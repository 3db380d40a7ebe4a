package com.misalia.android.linkrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as the target of one or more link uris.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Link {

    // Key string named IS_LINK; holds "is_link_flag".
    String IS_LINK = "is_link_flag";

    // Same value as LinkObject.URI, so either constant names the same key.
    String URI = "link_uri";

    //support multiple link
    String[] value();
}
