/*
 * Single-item load task: execute notifies the listener, then runs a SourceCallback on a background
 * task, which stores the loaded value in result and posts it back.
 */
package com.bratetor.easy.b;

import com.bratetor.android.async.SimpleTask;
import com.bratetor.android.task.BackgroundTask;
import com.bratetor.easy.c.DataSource;

public class FetchTask extends SimpleTask {

    private DataSource source;
    private String key;
    /**
     * Package-visible so SourceCallback can write it from the background thread; stays null until
     * a source returns a value or an API response arrives.
     */
    Object result;

    public FetchTask(DataSource source) {
        this(source, "_GET_ITEM");
    }

    public FetchTask(DataSource source, String key) {
        this.source = source;
        this.key = key;
    }

    public void setSource(DataSource source) {
        this.source = source;
    }

    @Override
    public void execute() {
        if (getListener() != null) {
            getListener().onSuccess(getKey());
        }
        new BackgroundTask(new SourceCallback(this, source), 1).start();
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    protected String getKey() {
        return key;
    }
}
