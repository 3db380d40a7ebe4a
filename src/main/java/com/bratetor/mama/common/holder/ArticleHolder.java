package com.bratetor.mama.common.holder;

import com.bratetor.mama.common.model.LoginUser;

/**
 * Holds the given LoginUser reference as is; null is accepted.
 */
public class ArticleHolder {

    private LoginUser model;

    public ArticleHolder(LoginUser model) {
        this.model = model;
    }

    public LoginUser getModel() {
        return model;
    }
}
