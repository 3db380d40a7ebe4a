/*
 * Holds router-wide settings: an ordered list of interceptors, a list of annotation application
 * ids and an int array of transition animations. Builder makes one Configuration when it is
 * constructed, and each add or transition call changes that same instance and returns the builder
 * for chaining. create() returns that instance itself, so calls on the builder after create()
 * still change the object already handed out.
 */
package com.misalia.android.linkrouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Global Configuration data in LinkRouter
 */
public final class Configuration {
    //setting of interceptors
    final List<Interceptor> interceptors = new ArrayList<>();

    //annotation application ids
    final List<String> annotationApplicationIds = new ArrayList<>();

    // application transition animations
    int[] transition;

    public Configuration() {
        super();
    }

    /**
     * Returns the live list, so callers that add or remove entries change this configuration's
     * interceptors.
     */
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public List<String> getAnnotationApplicationIds() {
        return annotationApplicationIds;
    }

    public int[] getTransition() {
        return this.transition;
    }

    /**
     * configuration builder
     */
    public static final class Builder {

        private Configuration config;

        public Builder() {
            super();
            config = new Configuration();
        }

        public Configuration create() {
            return config;
        }

        /**
         * add interceptor
         *
         * @param interceptor interceptor instance
         */
        public Builder addInterceptor(Interceptor interceptor) {
            config.interceptors.add(interceptor);
            return this;
        }

        /**
         * add annotation config string
         */
        public Builder addAnnotationApplicationId(String id) {
            config.annotationApplicationIds.add(id);
            return this;
        }

        /**
         * @param transition application transition animations
         */
        public Builder transition(int[] transition) {
            // Stores the caller's array itself, so later edits to that array show through
            // getTransition().
            config.transition = transition;
            return this;
        }
    }

}
