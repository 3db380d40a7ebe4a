/*
 * Fills a target's annotated fields and wires its annotated methods by reflection. inject(Object)
 * finds the root view for a View, Activity, Dialog or Fragment target and hands it to
 * inject(Object, View). That method walks the target's class and its superclasses, stopping at
 * Object or at the first class in a java., android.view., android.widget., android.app. or
 * android.support. package. For each declared field it sets the found view or the loaded resource,
 * and for each @OnClick method it installs a MethodClickListener on the matching view. The views
 * must already exist when inject is called, or the lookups return null.
 */
package android.feiben.inject;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.feiben.inject.annotation.InjectResource;
import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Sets the @InjectView fields of a target to the views with their ids, the @InjectResource fields
 * to their resources, and wires each @OnClick method as the click listener of its view.
 */
public final class ViewInjector {

    /** InjectResource.type of a colour (int field). */
    public static final int TYPE_COLOR = 3;
    /** InjectResource.type of a drawable (Drawable field). */
    public static final int TYPE_DRAWABLE = 8;

    private ViewInjector() {
    }

    /**
     * The target is a View (its own children are looked up), an Activity, a Dialog or an attached
     * Fragment.
     */
    public static void inject(Object target) {
        View root;
        if (target instanceof View) {
            root = (View) target;
        } else if (target instanceof Activity) {
            root = ((Activity) target).getWindow().getDecorView();
        } else if (target instanceof Dialog) {
            root = ((Dialog) target).getWindow().getDecorView();
        } else if (target instanceof Fragment) {
            // getView is null before the fragment's view is created, and inject(target, null) then
            // does nothing.
            root = ((Fragment) target).getView();
        } else if (target instanceof android.app.Fragment) {
            root = ((android.app.Fragment) target).getView();
        } else {
            throw new IllegalArgumentException("Cannot find the views of " + target);
        }
        inject(target, root);
    }

    /**
     * Looks the views up in root. A missing view leaves its field null and its method unwired.
     */
    public static void inject(Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        Resources resources = root.getResources();
        // Walking up the superclasses also injects members declared in the target's own base
        // classes.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            if (isFrameworkClass(cls)) {
                break;
            }
            for (Field field : cls.getDeclaredFields()) {
                InjectView injectView = field.getAnnotation(InjectView.class);
                if (injectView != null) {
                    View parent = root;
                    // With a nonzero parentId the view is searched only inside that parent; if the
                    // parent is missing, the field is set to null.
                    if (injectView.parentId() != 0) {
                        parent = root.findViewById(injectView.parentId());
                    }
                    setField(target, field, parent == null ? null : parent.findViewById(injectView.value()));
                }
                InjectResource injectResource = field.getAnnotation(InjectResource.class);
                if (injectResource != null) {
                    // A field that carries both annotations ends up with the resource, because it
                    // is set after the view.
                    setField(target, field, loadResource(root, resources, field, injectResource));
                }
            }
            for (Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    // An @OnClick method whose view is not found gets no listener and raises no
                    // error.
                    View view = root.findViewById(onClick.value());
                    if (view != null) {
                        view.setOnClickListener(new MethodClickListener(target, method));
                    }
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("java.") || name.startsWith("android.view.") || name.startsWith("android.widget.")
                || name.startsWith("android.app.") || name.startsWith("android.support.");
    }

    private static Object loadResource(View root, Resources resources, Field field, InjectResource annotation) {
        int type = annotation.type();
        Class<?> fieldType = field.getType();
        // Type 0 is inferred from the field: a String field loads a string, a Drawable field loads
        // a drawable, and anything else, e.g. an int field, loads a colour.
        if (type == 0) {
            // Without a type the field's own type tells what to load.
            if (fieldType == String.class) {
                type = -1;
            } else if (android.graphics.drawable.Drawable.class.isAssignableFrom(fieldType)) {
                type = TYPE_DRAWABLE;
            } else {
                type = TYPE_COLOR;
            }
        }
        // The type name is used only for the lookup by name below.
        String typeName = type == TYPE_DRAWABLE ? "drawable" : type == TYPE_COLOR ? "color" : "string";
        int id = annotation.value();
        if (id == -1 && annotation.name().length() > 0) {
            // A value of -1 with a non-empty name looks the id up by name in the app's package,
            // e.g. name "title" on a String field resolves string/title.
            id = resources.getIdentifier(annotation.name(), typeName, root.getContext().getPackageName());
        }
        if (type == TYPE_DRAWABLE) {
            return resources.getDrawable(id);
        } else if (type == TYPE_COLOR) {
            return resources.getColor(id);
        }
        return resources.getString(id);
    }

    private static void setField(Object target, Field field, Object value) {
        try {
            // setAccessible lets private fields be set; an IllegalAccessException that still
            // occurs is rethrown as an IllegalStateException naming the field.
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot inject field " + field, e);
        }
    }

    /**
     * Calls the annotated method with the clicked view, or with no argument when it takes none.
     */
    static final class MethodClickListener implements View.OnClickListener {

        private final Object target;
        private final Method method;

        MethodClickListener(Object target, Method method) {
            this.target = target;
            this.method = method;
            // Making the method accessible once here lets private handler methods be invoked on
            // every click.
            method.setAccessible(true);
        }

        @Override
        public void onClick(View view) {
            try {
                // A method that takes no parameters is called with no arguments; any other method
                // gets the clicked view as its single argument.
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, view);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot call " + method, e);
            } catch (InvocationTargetException e) {
                // A RuntimeException thrown by the handler is rethrown as it is; other throwables
                // are wrapped in an IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
