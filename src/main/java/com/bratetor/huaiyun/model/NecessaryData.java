package com.bratetor.huaiyun.model;

import java.io.Serializable;

/**
 * One kind of necessary goods (e.g. 叶酸). The detail screen lists the store goods of this id.
 */
public class NecessaryData implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;

    public String name;
}
