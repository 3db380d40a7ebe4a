/*
 * Carries one annotated uri into code generation, together with the class to register and, for
 * method annotations, the method name.
 */
package com.misalia.android.linkrouter.compiler;

import com.misalia.android.linkrouter.LinkEntryType;

import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

/**
 * annotation data
 *
 */
public final class LinkAnnotatedElement {
    private final String uri;
    private final LinkEntryType annotationType;
    private final TypeElement activityElement;
    private final String method;

    LinkAnnotatedElement(String uri, Element element, LinkEntryType annotationType) {
        this.uri = uri;
        this.annotationType = annotationType;
        // For LinkObject the element is a method, so its enclosing element becomes the class and
        // its simple name becomes the method; otherwise the element itself is cast as the class
        // and method stays null.
        if (annotationType == LinkEntryType.LinkObject) {
            this.activityElement = (TypeElement) element.getEnclosingElement();
            this.method = element.getSimpleName().toString();
        } else {
            this.activityElement = (TypeElement) element;
            this.method = null;
        }
    }

    String getUri() {
        return uri;
    }

    LinkEntryType getAnnotationType() {
        return annotationType;
    }

    TypeElement getActivityElement() {
        return activityElement;
    }

    String getMethod() {
        return method;
    }
}
