package android.feiben.template.controller;

import android.feiben.template.loader.DataLoader;
import android.feiben.template.model.DataModel;

/**
 * Loads the item of the model's request.
 */
public class ItemTemplateController extends DataLoader {

    public ItemTemplateController(DataModel model) {
        super(model.getRequest());
    }
}
