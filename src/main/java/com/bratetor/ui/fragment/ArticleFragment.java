/*
 * Shows one learning article in a HybridWebView. onCreate builds a fetch task for the article id
 * passed in the arguments, and getPresenter hands that task to the EasyFragment base. onLoaded
 * then turns the fetched Article into an HTML page and loads it. initViews configures the web view
 * and its loading and error views, and onLoaded relies on mWebView being bound by then.
 */
package com.bratetor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.bratetor.R;
import com.bratetor.android.async.MessageTask;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.view.webview.HybridWebView;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.helper.ArticleHtml;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.ui.view.WebErrorView;
import com.bratetor.mama.common.ui.view.WebLoadingView;
import com.bratetor.mama.learn.model.Article;
import com.bratetor.mama.learn.dao.LearnProvider;

public class ArticleFragment extends EasyFragment {

    @BindView(R.id.file_archive_web_view)
    HybridWebView mWebView;

    private Article article;

    /**
     * Taken from the "extra_id" argument, and -1 when that argument is absent.
     */
    private long articleId;

    private FetchTask fetchTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so a fragment created without an arguments bundle
        // fails on this line.
        articleId = getArguments().getLong("extra_id", -1L);

        ParamMap params = new ParamMap();
        // The id travels as a string: articleId 42 becomes id="42", and a missing id becomes "-1".
        params.putParam("id", String.valueOf(articleId));
        TemplateDataSource dataSource = new TemplateDataSource(new LearnProvider(getActivity()),
                LearnProvider.ACTION_GET_ARTICLE, params);
        fetchTask = new FetchTask(dataSource);

    }

    @Override
    public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        // The error and loading views are attached before init() is called on the web view.
        mWebView.setErrorView(new WebErrorView(getActivity(), mWebView));
        mWebView.setLoadingView(new WebLoadingView(getActivity()));

        mWebView.init();

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        mWebView.requestFocus();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setNeedInitialFocus(true);
        // Together with overview mode, a wide viewport lets the page lay out at its own width and
        // open zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // setSavePassword is only called on SDK levels below 18.
        if(DeviceInfo.getSdkInt() < 18){
            webSettings.setSavePassword(false);
        }
    }

    @Override
    public void onLoaded(String key) {
        // Only the "_GET_ITEM" key updates the page. Both branches still pass the key on to the
        // base class, and in the first branch that happens after the content is loaded.
        if(StringUtils.isEqual(key, "_GET_ITEM")){
            article = (Article) fetchTask.getResult();

            loadContent();

            super.onLoaded(key);
        }
        else{
            super.onLoaded(key);
        }
    }

    private void loadContent(){
        // The title and body are wrapped into a full HTML page, which is loaded as data with UTF-8
        // declared in the MIME type and a null encoding argument.
        String content = ArticleHtml.buildHtml(article.getTitle(), article.getContent());
        mWebView.loadData(content,"text/html;charset=UTF-8", null);
    }

    @Override
    public MessageTask getPresenter() {
        return fetchTask;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article;
    }
}
