/*
 * One constant array of twelve attribute resource IDs, in ascending numeric order; the order must
 * be kept if the array is passed to obtainStyledAttributes.
 */
package res.styles;

public final class ViewAttrIds {
  public static final int[] viewAttrs = new int[] {
      16842948,
      16842987,
      16842993,
      2130903483,
      2130903484,
      2130903485,
      2130903486,
      2130903487,
      2130903628,
      2130903893,
      2130903936,
      2130903947
  }
;

}
