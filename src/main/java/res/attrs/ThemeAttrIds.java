/*
 * Two constant int arrays of attribute resource IDs, with two and seven entries, each kept in
 * ascending numeric order.
 */
package res.attrs;

public final class ThemeAttrIds {
  public static final int[] chipAttrs = new int[] {
      2130903619,
      2130903960
  }
;

  public static final int[] cropAttrs = new int[] {
      16842931,
      2130903629,
      2130903630,
      2130903631,
      2130903680,
      2130903690,
      2130903691
  }
;

}
