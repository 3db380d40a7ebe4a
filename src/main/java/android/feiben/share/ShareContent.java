package android.feiben.share;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * What is shared: a title, a text, an optional image (as a bitmap or a URI) and a link.
 */
public class ShareContent {

    private String title;
    private String text;
    private Bitmap image;
    private Uri imageUri;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
