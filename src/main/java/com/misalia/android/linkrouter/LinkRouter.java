package com.misalia.android.linkrouter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.misalia.android.linkrouter.annotation.Link;
import com.misalia.android.linkrouter.annotation.LinkObject;
import com.misalia.android.logger.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens links such as abmm://store/search.
 * <p>
 * A Link entry starts its activity; the uri's query parameters become string extras, then the
 * caller's extras are added, and {@link Link#URI} holds the uri and {@link Link#IS_LINK} is true.
 * A LinkObject entry calls its static method with a map of the query parameters (plus
 * {@link LinkObject#URI}) and returns what the method returns.
 */
public final class LinkRouter {

    private static Configuration configuration = new Configuration();

    private LinkRouter() {
    }

    /**
     * Loads the generated {@code <applicationId>.linkroutergen.LinkLoader} of every annotation
     * application id in the configuration. A missing loader is logged and skipped.
     */
    public static void init(Context context, Configuration config) {
        configuration = config == null ? new Configuration() : config;
        for (String id : configuration.getAnnotationApplicationIds()) {
            String name = id + ".linkroutergen.LinkLoader";
            try {
                Object loader = Class.forName(name).newInstance();
                loader.getClass().getMethod("load").invoke(loader);
            } catch (Exception e) {
                Logger.e(e, "unable to load links from " + name);
            }
        }
        LinkRegister.sort();
    }

    public static boolean openUri(Context context, String uri) {
        return openUri(context, uri, null);
    }

    /**
     * Returns false when no Link entry matches the uri, an interceptor returns no intent, or no
     * activity can be started.
     */
    public static boolean openUri(Context context, String uri, Bundle extras) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri parsed = Uri.parse(uri);
        Intent intent = new RealChain(context, parsed, extras, 0).proceed(context, parsed, extras);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(e, "no activity for " + uri);
            return false;
        }
        int[] transition = configuration.getTransition();
        if (transition != null && transition.length >= 2 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(transition[0], transition[1]);
        }
        return true;
    }

    /**
     * Builds the intent for a Link entry, or returns null when none matches.
     */
    static Intent createIntent(Context context, Uri uri, Bundle extras) {
        LinkEntry entry = LinkRegister.parseUri(uri);
        if (entry == null || entry.getType() != LinkEntryType.Link) {
            Logger.warn("no link registered for " + uri);
            return null;
        }
        Intent intent = new Intent(context, entry.getClazz());
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(Link.URI, uri.toString());
        intent.putExtra(Link.IS_LINK, true);
        return intent;
    }

    /**
     * Returns the object made by the LinkObject entry for the uri, or null when none matches or
     * the method fails.
     */
    public static Object objectForUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Uri parsed = Uri.parse(uri);
        LinkEntry entry = LinkRegister.parseUri(parsed);
        if (entry == null || entry.getType() != LinkEntryType.LinkObject) {
            Logger.warn("no link object registered for " + uri);
            return null;
        }
        Map<String, String> params = new HashMap<String, String>();
        for (String name : parsed.getQueryParameterNames()) {
            params.put(name, parsed.getQueryParameter(name));
        }
        params.put(LinkObject.URI, uri);
        try {
            for (Method method : entry.getClazz().getMethods()) {
                if (method.getName().equals(entry.getMethod())) {
                    return method.getParameterTypes().length == 0
                            ? method.invoke(null) : method.invoke(null, params);
                }
            }
            Logger.warn("no method " + entry.getMethod() + " in " + entry.getClazz().getName());
        } catch (Exception e) {
            Logger.e(e, "link object failed for " + uri);
        }
        return null;
    }

    /**
     * Prints the registered uris.
     */
    public static void print() {
        LinkRegister.print();
    }

    /**
     * Runs the configured interceptors in order; after the last one the Link entry's intent is
     * built.
     */
    private static final class RealChain implements Interceptor.Chain {
        private final Context context;
        private final Uri uri;
        private final Bundle extras;
        private final int index;

        RealChain(Context context, Uri uri, Bundle extras, int index) {
            this.context = context;
            this.uri = uri;
            this.extras = extras;
            this.index = index;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        @Override
        public Intent proceed(Context context, Uri uri, Bundle extras) {
            List<Interceptor> interceptors = new ArrayList<Interceptor>(configuration.getInterceptors());
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new RealChain(context, uri, extras, index + 1));
            }
            return createIntent(context, uri, extras);
        }
    }
}
