package com.bratetor.tool.cookbook.model;

import java.io.Serializable;

/**
 * A section of a cookbook category (e.g. 孕期食谱 of 孕产食谱); its recipes are listed by both ids.
 */
public class CookbookCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    public int categoryId;

    public int sectionId;

    public String name;
}
