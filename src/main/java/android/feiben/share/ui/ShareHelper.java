package android.feiben.share.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.feiben.share.ShareContent;
import android.feiben.share.SharePlatform;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the share platforms in a list and shares the content to the one chosen. Copying the link
 * works on the device itself; the third-party share services are not available (no SDK is set
 * up), so choosing one says so and reports no success.
 */
public class ShareHelper {

    private final FragmentActivity activity;
    private final List<SharePlatform> platforms = new ArrayList<SharePlatform>();

    public ShareHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setPlatforms(List<SharePlatform> platforms) {
        this.platforms.clear();
        if (platforms != null) {
            this.platforms.addAll(platforms);
        }
    }

    public void setPlatforms(SharePlatform... platforms) {
        setPlatforms(platforms == null ? null : Arrays.asList(platforms));
    }

    public void addPlatform(SharePlatform platform) {
        if (platform != null && !platforms.contains(platform)) {
            platforms.add(platform);
        }
    }

    /**
     * Lists the platforms; the content goes to the one tapped.
     */
    public void showShare(final ShareContent content) {
        final SharePlatform[] items = platforms.toArray(new SharePlatform[platforms.size()]);
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = items[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(items[which], content);
                    }
                })
                .show();
    }

    /**
     * @return true only when the content was really handed on (the link was copied).
     */
    public boolean share(SharePlatform platform, ShareContent content) {
        if (platform == SharePlatform.CopyLink) {
            if (content == null || content.getUrl() == null || content.getUrl().length() == 0) {
                Toast.makeText(activity, "没有可复制的链接", Toast.LENGTH_SHORT).show();
                return false;
            }
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(content.getTitle(), content.getUrl()));
            Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
            return true;
        }
        Toast.makeText(activity, "暂不支持分享到" + platform.getLabel(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
