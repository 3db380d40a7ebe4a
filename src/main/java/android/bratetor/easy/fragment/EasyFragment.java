/*
 * Drives a single-item screen: loadData registers the fragment as listener on the
 * subclass-supplied controller, shows loading and calls loadItem. A key ending in "_GET_ITEM"
 * shows content, other keys go to BaseFragment, and onDestroy destroys the controller first.
 */
package android.bratetor.easy.fragment;

import android.feiben.controller.Controller;
import android.feiben.controller.ItemController;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.util.StringUtils;

public abstract class EasyFragment extends BaseFragment {

    @Override
    protected void loadData(boolean forceLoad) {
        getPresenter().setListener(this);
        showLoading();
        ((ItemController) getPresenter()).loadItem();
    }

    @Override
    public void onSuccess(String key) {
        if (StringUtils.endsWith(key, "_GET_ITEM")) {
            // data got fetched
            showContent();
        } else {
            super.onSuccess(key);
        }
    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().destroy();
        }

        super.onDestroy();
    }

    /**
     * Must return an ItemController, since loadData casts it to one.
     */
    public abstract Controller getPresenter();
}
