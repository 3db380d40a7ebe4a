package net.drarazo.mama.huaiyun.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The text of one advice entry, read from its asset huaiyun/data/advice/<id>.json
 * ({"content": "..."}).
 */
public class AdviceDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	@JSONField(name = "content")
	public String weekHint;
}
