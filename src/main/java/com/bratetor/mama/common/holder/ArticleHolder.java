package com.bratetor.mama.common.holder;

import com.bratetor.mama.common.model.UserInfo2;

/**
 * Holds the given UserInfo2 reference as is; null is accepted.
 */
public class ArticleHolder {

    private UserInfo2 model;

    public ArticleHolder(UserInfo2 model) {
        this.model = model;
    }

    public UserInfo2 getModel() {
        return model;
    }
}
