/*
 * Serializable recipe record whose public fields fastjson fills from JSON by the @JSONField names.
 * The keys for ingredients and method differ from the Java field names, so renaming a field does
 * not change the JSON it reads.
 */
package com.bratetor.tool.cookbook.recipe;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Recipe implements Serializable {

  private static final long serialVersionUID = 8279569562547787525L;

  @JSONField(name = "id")
  public long id;

  @JSONField(name = "name")
  public String name;

  @JSONField(name = "yongliao")
  public String ingredients;

  @JSONField(name = "zuofa")
  public String method;

  @JSONField(name = "tip")
  public String tip;

  @JSONField(name = "imageUrl")
  public String imageUrl;

  @JSONField(name = "categoryId")
  public long categoryId;
}
