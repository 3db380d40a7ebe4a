/*
 * Holds the child blood types shown as possible and impossible for one parent pair, with the 型
 * suffix added to each entry.
 */
package com.bratetor.tool.xuexing;

public class CompatibilityResult {
  public String[] possibleTypes;
  public String[] impossibleTypes;

  public CompatibilityResult(final String[] possibleTypes, final String[] impossibleTypes) {
    // Suffixes the caller's arrays in place; possibleTypes must not be null, while a null
    // impossibleTypes means none and stays null.
    this.possibleTypes = possibleTypes;
    this.impossibleTypes = impossibleTypes;

    // adjust name
    for (int i = 0; i < this.possibleTypes.length; i++) {
      this.possibleTypes[i] = this.possibleTypes[i] + "型";
    }
    if (this.impossibleTypes != null) {
      for (int i = 0; i < this.impossibleTypes.length; i++) {
        this.impossibleTypes[i] = this.impossibleTypes[i] + "型";
      }
    }
  }
}
