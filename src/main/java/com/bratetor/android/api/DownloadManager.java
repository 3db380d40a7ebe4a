/*
 * Takes download requests for API specs, queues them together with cancellation tasks in a
 * priority queue drained by one WorkerThread, and hands results back to ApiCallback listeners.
 * Requests for http, https or ftp urls go through the queue, where the worker either serves a
 * cached file through the ContentLoader or calls startDownload. startDownload groups equal specs
 * so that one FetchRunnable serves every pending Request for that spec. FetchRunnable reports
 * through deliverString, deliverFileResult, deliverCached or deliverError, and each of these ends
 * in deliverResult, which clears the spec's registrations and notifies every pending Request.
 * Other schemes are resolved at once on the caller's thread, and the pending and downloader maps
 * are only changed while the manager's lock is held.
 */
package com.bratetor.android.api;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bratetor.android.api.errors.ApiException;
import com.bratetor.android.api.processors.ContentLoader;
import com.bratetor.android.api.processors.Preprocessor;
import com.bratetor.android.util.io.FileUtils;
import com.bratetor.android.device.NetworkUtils;
import com.misalia.android.logger.Logger;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public class DownloadManager {

    private static final int TYPE_SYNC = 1;
    private static final int TYPE_ASYNC = 2;

    /** Passing this type matches requests of every type. */
    private static final int DEFAULT_TAG = -55536;

    /**
     * Lazily creates and starts the worker. The null check under the manager's lock means
     * concurrent enqueues start at most one, and WorkerThread.run checks that it is still the
     * thread stored here.
     */
    private void startMainThread() {
        synchronized (this) {
            if (mainThread == null) {
                mainThread = new WorkerThread(this);
                mainThread.start();
            }
        }
    }

    /**
     * Tasks leave the queue smallest priority value first. See DownloadTaskComparator.
     */
    private static final Comparator<Task> TASK_COMPARATOR = new DownloadTaskComparator();

    /**
     * Holds the application context, because getInstance passes context.getApplicationContext().
     * It is used for cache lookups, network checks and loading.
     */
    final Context context;
    /**
     * Shared with WorkerThread, which polls it. Download tasks and cancellation tasks both go
     * here, ranked by TASK_COMPARATOR.
     */
    final PriorityBlockingQueue<Task> taskQueue;

    /**
     * Keeps one FetchRunnable per spec being fetched. An entry lets later equal specs join the
     * existing fetch instead of starting another, and it is removed when a result is delivered or
     * when a cancel with the flag set stops the runner.
     */
    private final ConcurrentHashMap<ApiRequest, FetchRunnable> downloaders;
    /**
     * Every Request waiting on a spec's result. deliverResult notifies the whole set and then
     * drops it, so each waiting Request is answered once.
     */
    private final ConcurrentHashMap<ApiRequest, HashSet<Request>> pendingRequests;

    /**
     * Turns a file or non-network Uri into the result object. When it is null, fetchFromUri gets
     * no result and reports a failure.
     */
    private ContentLoader resolver;
    private Preprocessor listener;

    /**
     * Schemes are compared lowercased. Urls with these schemes are fetched over the network
     * through the queue, and any other scheme is handed straight to the ContentLoader.
     */
    private static final HashSet<String> SUPPORTED_SCHEMES = new HashSet<String>();

    static {
        SUPPORTED_SCHEMES.add("http");
        SUPPORTED_SCHEMES.add("ftp");
        SUPPORTED_SCHEMES.add("https");
    }

    /**
     * The same map CacheExecutor uses, read by DownloadTaskComparator to rank tasks by cache type.
     */
    static HashMap<CacheType, Integer> PRIORITIES = CacheExecutor.PRIORITY_MAP;

    /**
     * Shared by all callers and created once, by the first fetchAsync call made on a thread that
     * has a Looper. notifyResult posts sync requests to it and runs everything else inline.
     */
    private static MessageHandler handler = null;

    /**
     * The queue starts with capacity 10, but PriorityBlockingQueue grows as needed.
     */
    private DownloadManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null,to get the ApiManager,Context is necessary");
        }
        this.context = context;
        taskQueue = new PriorityBlockingQueue<Task>(10, TASK_COMPARATOR);
        downloaders = new ConcurrentHashMap<ApiRequest, FetchRunnable>();
        pendingRequests = new ConcurrentHashMap<ApiRequest, HashSet<Request>>();
    }

    /**
     * Builds the process-wide manager under the class lock. Only the first call's context is used;
     * later calls do not read it.
     */
    public static DownloadManager getInstance(Context context) {
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    private static DownloadManager instance;

    /**
     * Set once by startMainThread. WorkerThread reads it under the manager lock to confirm that it
     * is the only worker.
     */
    Thread mainThread;

    /**
     * Wraps the request in a fetch Task with fromMain true, so the comparator ranks it by its
     * spec's cache type, then makes sure the worker is running.
     */
    private void enqueueRequest(Request req) {
        Task task = new Task(this, true);
        task.request = req;
        taskQueue.add(task);
        startMainThread();
    }

    public void fetchAsync(int type, ApiRequest spec, ApiCallback listener) {
        if (TextUtils.isEmpty(ApiConfig.getAuthority())) {
            throw new IllegalArgumentException("The ApiConfig.AUTHORITY is empty.");
        }

        final String uri = spec.url;
        if (TextUtils.isEmpty(uri)) {
            throw new IllegalArgumentException("The download url is empty.");
        }

        Uri parsedUri = Uri.parse(uri);
        String scheme = parsedUri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            throw new IllegalArgumentException("The download url scheme is empty.");
        }

        // Callers on a thread with a Looper get sync true, so their callbacks go through the
        // shared handler. Callers without a Looper get callbacks on whatever thread finishes the
        // work.
        final boolean sync = Looper.myLooper() != null;
        synchronized (DownloadManager.class) {
            if (handler == null && sync) {
                handler = new MessageHandler(this);
            }
        }

        Request req = new Request(spec, type, listener, sync);
        // Uppercase schemes such as HTTPS also match, because the lookup is lowercased.
        if (SUPPORTED_SCHEMES.contains(scheme.toLowerCase())) {
            enqueueRequest(req);
        }
        else {
            fetchFromUri(req, parsedUri);
        }
        Logger.debug("http request. url: " + uri + ", params: [" + spec.postParams + "]");
    }

    /**
     * Blocks the calling thread and calls listener before it returns, which is why it refuses the
     * main thread. Unlike fetchAsync, it does not check ApiConfig's authority, and it bypasses the
     * queue, the pending sets and the worker.
     */
    public void fetchSync(int type, ApiRequest spec, ApiCallback listener) {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Can not be invoked registerSync in the Main Thread.");
        }

        final String uri = spec.url;
        if (TextUtils.isEmpty(uri)) {
            throw new IllegalArgumentException("The download url is empty.");
        }

        Uri parsedUri = Uri.parse(uri);
        String scheme = parsedUri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            throw new IllegalArgumentException("The download url scheme is empty.");
        }

        // sync false makes notifyResult call listener directly on this thread rather than through
        // the handler.
        Request req = new Request(spec, type, listener, false);
        if (!SUPPORTED_SCHEMES.contains(scheme.toLowerCase())) {
            fetchFromUri(req, parsedUri);
        }
        else {
            Logger.debug("http sync request. url: " + uri + ", params: [" + spec.postParams + "]");
            // A cached file is served without a network check. The cache-type check and the saving
            // happen in deliverFile.
            File file = ApiHelper.getCachedFile(context, this, spec);
            if (file != null && file.exists()) {
                Logger.debug("find the cache file. url: " + uri + ", params: [" + spec.postParams + "]");
                deliverFile(spec, file, req);
            }
            else {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    String url = ApiHelper.buildUrl(context, this, spec);
                    HttpFileFetcher fetcher = new HttpFileFetcher(context);
                    file = fetcher.getCacheFile(spec, url);
                    // A missing or zero-length download is passed on as null. deliverFile then has
                    // nothing to load, so the listener gets the -2 unable parse response failure.
                    if (file != null && file.exists() && file.length() > 0) {
                        deliverFile(spec, file, req);
                    }
                    else {
                        deliverFile(spec, null, req);
                    }
                }
                else {
                    deliverResult(spec, req, new ApiException(-3, "network is not available", null));
                }
            }
        }
    }

    /**
     * Used for non-network schemes and for cache hits found by the worker, and it never touches
     * the pending sets. A null resolver or Uri gives a null result, which notifyResult turns into
     * a -2 failure.
     */
    void fetchFromUri(Request req, Uri uri) {
        Object loaded = null;
        if (resolver != null && uri != null) loaded = resolver.load(context, req.spec, uri);
        notifyResult(req, loaded);
    }

    /**
     * Loads file through the resolver. For the api cache type, the String result must pass
     * ApiHelper.checkResponse before the file is saved as a cache entry; otherwise the
     * ApiException becomes the result. Other cache types are saved without a check. A non-null
     * sync answers just that Request, while null answers every Request pending on request.
     */
    private void deliverFile(ApiRequest request, File file, Request sync) {
        if (request == null) return;
        Object result = null;
        if (file != null) {
            result = resolver.load(context, request, Uri.fromFile(file));
        }
        if (result != null) {
            if (request.cacheType == CacheType.api) {
                try {
                    ApiHelper.checkResponse((String) result);
                    ApiHelper.saveCacheEntry(context, request, file);
                }
                catch (final ApiException e) {
                    result = e;
                    Logger.warn(e.toString(), result);
                }
            }
            else {
                ApiHelper.saveCacheEntry(context, request, file);
            }
        }
        deliverResult(request, sync, result);
    }

    /**
     * With sync null, the pending set is fetched before releaseDownloader removes it from the map,
     * so the loop still reaches every waiting Request. The downloader entry is dropped either way,
     * so the next equal spec starts a new fetch. Holding the manager lock keeps startDownload from
     * joining a set that is being answered.
     */
    private void deliverResult(ApiRequest request, Request sync, Object result) {
        synchronized (this) {
            if (sync != null) {
                notifyResult(sync, result);
            }
            else {
                final HashSet<Request> pending = pendingRequests.get(request);
                if (pending != null) {
                    releaseDownloader(request, false);
                    downloaders.remove(request);
                    for (Request req : pending) {
                        notifyResult(req, result);
                    }
                }
                else {
                    releaseDownloader(request, false);
                    downloaders.remove(request);
                }
            }
        }
    }

    /**
     * Maps the result to a Message. Null becomes ApiException -2; an ApiException gives what 1
     * (failure); anything else gives what 2 (success), so a String body leads to onSuccess. The
     * Request carries the result and is the message object. Requests without a listener are
     * dropped without notice.
     */
    private void notifyResult(final Request request, final Object result) {
        if (request.listener != null) {
            int what = 1;
            if (result == null) {
                request.result = new ApiException(-2, "unable parse response", null);
            }
            else {
                if (result instanceof ApiException) {
                    request.result = (ApiException) result;
                }
                else {
                    request.result = result;
                    what = 2;
                }
            }
            Message message = Message.obtain(handler, what, request);
            // Posted only when the request came from a Looper thread and a handler exists.
            // Otherwise the message is dispatched on the current thread and recycled at once,
            // since nothing else holds it.
            if (request.sync && handler != null) {
                message.sendToTarget();
            }
            else {
                dispatchMessage(message);
                message.recycle();
            }
        }
    }

    /**
     * Called inline by notifyResult or by MessageHandler. notifyResult produces only what values 1
     * and 2.
     */
    void dispatchMessage(Message message) {
        Request request = (Request) message.obj;
        switch (message.what) {
            case 1:
                request.listener.onFailure(request.requestType, request.spec, ((ApiException) request.result));
                break;
            case 2:
                request.listener.onSuccess(request.requestType, request.spec, request.result);
                break;
        }
    }

    Preprocessor getListener() {
        return listener;
    }

    /**
     * Stops the running FetchRunnable only when cancel is true, but drops the pending set in
     * either case. A runner left running therefore later finds no waiting Request to notify.
     */
    private void cancelDownloader(ApiRequest spec, boolean cancel) {
        FetchRunnable runner = downloaders.get(spec);
        if (runner != null && cancel) {
            runner.cancel();
            downloaders.remove(spec);
        }
        pendingRequests.remove(spec);
    }

    /** ApiRequest任务，目前仅支持两种：取消指定spec/listener和type的任务和取消指定listener和type的任务 */
    public void enqueueTask(int type, ApiRequest request, ApiCallback listener, boolean flag) {
        // fromMain false marks a cancellation task. WorkerThread routes it to cancelMatching
        // because spec is set.
        final Task task = new Task(this, false);
        task.type = type;
        task.spec = request;
        task.listener = listener;
        task.syncFlag = flag;
        taskQueue.add(task);
        startMainThread();
    }

    public void cancelForListener(ApiCallback listener) {
        // -55536 equals DEFAULT_TAG, so requests of every type for listener are removed. Runners
        // are not cancelled because the flag is false.
        enqueueListenerTask(-55536, listener, false);
    }

    /**
     * Leaves spec null, which WorkerThread treats as a cancel by listener and type across all
     * specs.
     */
    public void enqueueListenerTask(int type, ApiCallback listener, boolean flag) {
        final Task task = new Task(this, false);
        task.type = type;
        task.listener = listener;
        task.syncFlag = flag;
        taskQueue.add(task);
        startMainThread();
    }

    /**
     * Removes from the spec's pending set each Request with the given type and an equal listener.
     * If the set was absent or ends up empty, cancelDownloader drops it and, when flag is true,
     * cancels the runner. Requests from other listeners keep the fetch alive, and both arguments
     * must be non-null.
     */
    final void cancelMatching(int requestType, ApiRequest request, ApiCallback listener, boolean flag) {
        if (request == null || listener == null) {
            throw new IllegalArgumentException();
        }

        synchronized (this) {
            final HashSet<Request> pending = pendingRequests.get(request);
            if (pending != null) {
                if (pending.size() > 0) {
                    for (Iterator<Request> it = pending.iterator(); it.hasNext(); ) {
                        Request req = it.next();
                        if (req.requestType == requestType && req.listener.equals(listener)) {
                            it.remove();
                        }
                    }
                }
            }
            if (pending == null || pending.isEmpty()) {
                cancelDownloader(request, flag);
            }
        }
    }

    /** requestType == DEFAULT_TAG 时不区分请求类型 */
    void cancelByListenerAndType(int requestType, ApiCallback listener, boolean flag) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }

        synchronized (this) {
            // Each matching Request is removed and also triggers cancelDownloader for its spec.
            // That call drops the spec's whole pending set, including Requests from other
            // listeners, and cancels the runner when flag is true; the loop goes on over the
            // detached set.
            for (final Map.Entry<ApiRequest, HashSet<Request>> e : pendingRequests.entrySet()) {
                final ApiRequest request = e.getKey();
                final HashSet<Request> pending = pendingRequests.get(request);
                if (pending != null) {
                    if (pending.size() > 0) {
                        for (Iterator<Request> it = pending.iterator(); it.hasNext(); ) {
                            Request req = it.next();
                            // Null entries and null listeners are skipped rather than matched.
                            if (req == null || req.listener == null) continue;

                            if (requestType == DEFAULT_TAG || req.requestType == requestType) {
                                if (req.listener.equals(listener)) {
                                    it.remove();
                                    cancelDownloader(request, flag);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Has the same effect as cancelDownloader. deliverResult calls it with cancel false, so the
     * finished runner is not cancelled.
     */
    private void releaseDownloader(ApiRequest spec, boolean cancel) {
        if (cancel) {
            FetchRunnable runner = downloaders.get(spec);
            if (runner != null) {
                runner.cancel();
                downloaders.remove(spec);
            }
        }
        pendingRequests.remove(spec);
    }

    /**
     * Locks on the manager, like result delivery. The first Request for a spec creates and
     * registers its FetchRunnable. Later equal ones only join the pending set.
     */
    void startDownload(final Request req) {
        Logger.debug("未找到缓存文件，准备发送请求。URL=" + req.spec.url);
        final ApiRequest request = req.spec;
        synchronized (this) {
            HashSet<Request> pending = pendingRequests.get(request);
            if (pending == null) {
                pending = new HashSet<Request>();
                pendingRequests.put(request, pending);
            }
            // A Request equal in spec, type, sync and listener to one already waiting is not added
            // twice, so it is notified once.
            pending.add(req);
            FetchRunnable runnable = downloaders.get(request);
            if (runnable == null) {
                runnable = new FetchRunnable(context, this, request);
                downloaders.put(request, runnable);
                handleNewTask(req);
            }
            else {
                Logger.debug("当前请求正在发送，取消本次请求。URL=" + request.url);
            }
            // execute runs both for a newly registered runner and for one already in downloaders.
            runnable.execute();
        }
    }

    private void handleNewTask(Request req) {
    }

    /**
     * Removes the cache entries for cacheKey and productCategories, then passes both the app cache
     * dir and ApiConfig's cache dir to FileUtils.deleteDir.
     */
    public void clearCache(String cacheKey, String[] productCategories) {
        ApiHelper.deleteCacheEntries(this.context, cacheKey, productCategories);
        FileUtils.deleteDir(this.context.getCacheDir());
        FileUtils.deleteDir(ApiConfig.getCacheDir());
    }

    void trimCache() {
        ApiHelper.trimCache(context);
    }

    /**
     * Passes no file, so every Request pending on request gets the -2 failure. FetchRunnable calls
     * it when a download yields no usable file.
     */
    void deliverCached(ApiRequest request) {
        deliverFile(request, null, null);
    }

    /**
     * Sends ex to every Request pending on request and clears that spec's registrations.
     */
    void deliverError(ApiRequest request, ApiException ex) {
        deliverResult(request, null, ex);
    }

    void deliverFileResult(ApiRequest request, File f) {
        deliverFile(request, f, null);
    }

    /**
     * For the api cache type, the string must pass ApiHelper.checkResponse or the ApiException is
     * delivered instead. Other types pass through unchanged, and a null string ends as a -2
     * failure.
     */
    void deliverString(ApiRequest request, String result) {
        if (request == null) return;
        Object body = result;
        if (result != null && request.cacheType == CacheType.api) {
            try {
                ApiHelper.checkResponse(result);
            }
            catch (final ApiException e) {
                body = e;
                Logger.warn(e.toString(), body);
            }
        }
        deliverResult(request, null, body);
    }

    public void setResolver(ContentLoader resolver) {
        this.resolver = resolver;
    }

    public void setListener(Preprocessor listener) {
        this.listener = listener;
    }
}
