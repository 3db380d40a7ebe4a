/*
 * Configurable item screen built from a controller and a layout id. create either wraps a
 * DataModel in an ItemTemplateController or takes an ItemController, then registers the fragment
 * as the controller's listener and stores the layout. loadData shows loading and calls loadItem. A
 * "_GET_ITEM" success calls the optional TemplatePresenter with the loaded item before and after
 * showContent, and onDestroy destroys the controller.
 */
package android.feiben.template.fragment;

import android.feiben.controller.Controller;
import android.feiben.controller.ItemController;
import android.feiben.template.controller.ItemTemplateController;
import android.feiben.template.model.DataModel;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.device.StringUtils;
import com.misalia.android.logger.Logger;

public class TemplateFragment extends BaseFragment {

    private TemplatePresenter presenter;
    private int layoutId;
    private Controller controller;

    public static TemplateFragment create(DataModel model, int layoutId) {
        return create(new ItemTemplateController(model), layoutId);
    }

    public static TemplateFragment create(ItemController controller, int layoutId) {
        TemplateFragment fragment = new TemplateFragment();
        // setController also registers this fragment as the controller's listener, so a null
        // controller throws here.
        fragment.setController(controller);
        fragment.setLayoutId(layoutId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateTemplate();
    }

    protected void onCreateTemplate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A layout id of 0 or less finishes the host activity and returns a blank view instead of
        // inflating.
        if (getLayoutId() <= 0) {
            getActivity().finish();
            Logger.error("Layout resource id value is not set.");
            return new View(getActivity());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void initViews(LayoutInflater inflater, View rootView) {
        // View setup is delegated to the presenter, if one is set.
        if (getPresenter() != null) {
            getPresenter().onInitViews(this, rootView);
        }
    }

    @Override
    protected void loadData(boolean forceLoad) {
        // forceLoad is not consulted; every load shows the loading view and requests the item
        // again.
        showLoading();
        ((ItemController) getController()).loadItem();
    }

    public void setPresenter(TemplatePresenter presenter) {
        this.presenter = presenter;
    }

    public TemplatePresenter getPresenter() {
        return presenter;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    public void setController(Controller controller) {
        this.controller = controller;
        controller.setListener(this);
    }

    public Controller getController() {
        return controller;
    }

    @Override
    public void onSuccess(String key) {
        if (StringUtils.endsWith(key, "_GET_ITEM")) {
            // data got fetched
            if (getPresenter() != null) {
                // onBeforeDataShown runs while the loading view is still up; onAfterDataShown runs
                // once the content is visible.
                getPresenter().onBeforeDataShown(this, ((ItemController) getController()).getItem());
            }

            showContent();

            if (getPresenter() != null) {
                getPresenter().onAfterDataShown(this, ((ItemController) getController()).getItem());
            }

        } else {
            super.onSuccess(key);
        }
    }

    @Override
    public void onDestroy() {
        if (getController() != null) {
            // The controller is destroyed before the fragment's own teardown.
            getController().destroy();
        }

        super.onDestroy();
    }
}
