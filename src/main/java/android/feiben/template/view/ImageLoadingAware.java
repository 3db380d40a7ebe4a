package android.feiben.template.view;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * An item view that shows images and takes a listener for their loading.
 */
public interface ImageLoadingAware {

    void setImageLoadingListener(ImageLoadingListener loadingListener);
}
