package com.bratetor.easy.adapter;

import java.util.Map;

/**
 * An item view or holder that takes the adapter's extra data when it is created.
 */
public interface ExtraDataAware {

    void setExtraData(Map<String, Object> extraData);
}
