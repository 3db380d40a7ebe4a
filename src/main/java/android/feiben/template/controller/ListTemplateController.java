package android.feiben.template.controller;

import android.feiben.template.loader.ListDataLoader;
import android.feiben.template.model.DataModel;

/**
 * Pages the model's request into the model's list.
 */
public class ListTemplateController extends ListDataLoader {

    public ListTemplateController(DataModel model) {
        super(model.getRequest(), model.getDataList());
    }
}
