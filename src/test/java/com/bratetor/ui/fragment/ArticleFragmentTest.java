/*
 * Checks the article page. In the first test, a parenting user opens the daily guide, taps its
 * first must-read entry and gets ArticleActivity. That screen loads the stored article into a
 * WebView as HTML, with the title as an h1 followed by the content. The expected guide entry and
 * article are read from LearnProvider with the same parameters, so the assertions do not depend on
 * fixed texts. The second test starts the reader with an id that has no article and expects the
 * full-screen error view and nothing loaded.
 */
package com.bratetor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.learn.LearnTests;
import com.bratetor.mama.learn.dao.LearnProvider;
import com.bratetor.mama.learn.model.Article;
import com.bratetor.mama.learn.model.WeekHintInfo;
import com.bratetor.ui.activity.ArticleActivity;
import com.bratetor.ui.activity.LearnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** abmm://learn/article shows the stored article as a page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    @Before
    public void setUp() {
        LearnTests.prepare();
    }

    /**
     * Returns what was last passed to the WebView's loadData, or null while it has received none.
     * That null is what the tests poll on.
     */
    private static ShadowWebView.LoadData page(Activity activity) {
        WebView webView = (WebView) activity.findViewById(com.bratetor.R.id.webview);
        return shadowOf(webView).getLastLoadData();
    }

    @Test
    public void aMustReadArticleOfTheDayGuideOpensAsAPage() throws Exception {
        LearnTests.parent(10, "F");
        final Activity guide = Robolectric.buildActivity(LearnActivity.class).setup().get();
        ParamMap param = new ParamMap();
        // Queries the provider for role 3 and day 11 to get the same guide entry the screen should
        // show.
        param.putParam("role", "3");
        param.putParam("day", "11");
        final WeekHintInfo day = new LearnProvider(LearnTests.context()).getLearn(param);
        // The guide loads asynchronously, so the test waits until the first must-read title is
        // displayed before tapping it.
        LearnTests.await(() -> LearnTests.shownText(guide.getWindow().getDecorView()).contains(day.getBiduTitle1()));

        guide.findViewById(com.bratetor.mama.learn.R.id.bidu_view1).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());

        final Activity reader = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // The article is loaded after the activity starts, so the test polls until the WebView has
        // content.
        LearnTests.await(() -> page(reader) != null);
        param = new ParamMap();
        param.putParam("id", String.valueOf(day.getBiduArticleId1()));
        Article article = new LearnProvider(LearnTests.context()).getArticle(param);
        // The expected HTML is built from the provider's article, using the id taken from the
        // guide entry.
        assertTrue(page(reader).data.contains("<h1>" + article.getTitle() + "</h1>" + article.getContent()));
        assertEquals("text/html;charset=UTF-8", page(reader).mimeType);
        assertTrue(LearnTests.shownText(reader.getWindow().getDecorView()).contains("育儿必读"));
    }

    @Test
    public void anUnknownArticleShowsTheErrorView() throws Exception {
        // Id 99999 is passed with a title, so the screen opens normally and then finds no article.
        Intent intent = new Intent(LearnTests.context(), ArticleActivity.class)
                .putExtra("extra_id", 99999L).putExtra("extra_title", "文章");
        final Activity reader = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        final View error = reader.findViewById(com.bratetor.R.id.fullscreen_error);
        LearnTests.await(() -> error.getVisibility() == View.VISIBLE);
        // Null confirms that no HTML reached the WebView when the error view is shown.
        assertEquals(null, page(reader));
    }
}
