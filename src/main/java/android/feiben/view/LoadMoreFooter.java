package android.feiben.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The last row of a LoadMoreAdapterWrapper: a spinner while the next page loads, or a line saying
 * that there is no more or that loading failed.
 */
public class LoadMoreFooter extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView messageText;
    private FBRecyclerView recyclerView;

    public LoadMoreFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        messageText = new TextView(context);
        messageText.setPadding(padding, 0, 0, 0);
        addView(messageText);
        showLoadMore();
    }

    void setRecyclerView(FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Whether the list has more pages, as marked on its FBRecyclerView (markHasMore/markNoMore).
     */
    public boolean hasMore() {
        return recyclerView == null || recyclerView.hasMore;
    }

    public void showLoadMore() {
        progressBar.setVisibility(View.VISIBLE);
        messageText.setText("正在加载…");
    }

    public void showNoMore() {
        progressBar.setVisibility(View.GONE);
        messageText.setText("没有更多了");
    }

    public void showError() {
        progressBar.setVisibility(View.GONE);
        messageText.setText("加载失败，请稍后再试");
    }
}
