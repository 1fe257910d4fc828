/*
 * Extends StateListDrawable with setters and getters for six fixed state sets, and records each
 * drawable added through addState in a map so it can be read back. Each setter passes one of the
 * static arrays to addState, and each getter looks up the same array instance.
 */
package app.selector;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class SelectorDrawable extends StateListDrawable {
  private static final int[] checkedState;
  private static final int[] disabledState;
  private static final int[] emptyState = new int[0];
  private static final int[] focusedState;
  private static final int[] pressedState;
  private static final int[] selectedState;
  // Keyed by the shared state arrays above, so lookups match by array identity.
  private final HashMap<int[], Drawable> stateDrawables = new HashMap();

  static {
    pressedState = new int[] { 16842919 };
    checkedState = new int[] { 16842912 };
    // Negative entry: in a state set this matches only when that state is absent.
    disabledState = new int[] { -16842910 };
    focusedState = new int[] { 16842908 };
    selectedState = new int[] { 16842913 };
  }

  public Drawable getCheckedDrawable() {
    return stateDrawables.get(checkedState);
  }

  @Override
  public void addState(int[] stateSet, Drawable drawable) {
    super.addState(stateSet, drawable);
    // A null drawable is still handed to the superclass but not recorded, so the matching getter
    // keeps returning any earlier drawable.
    if (drawable == null) return;
    stateDrawables.put(stateSet, drawable);
  }

  public Drawable getDefaultDrawable() {
    return stateDrawables.get(emptyState);
  }

  public Drawable getDisabledDrawable() {
    return stateDrawables.get(disabledState);
  }

  public Drawable getFocusedDrawable() {
    return stateDrawables.get(focusedState);
  }

  public Drawable getPressedDrawable() {
    return stateDrawables.get(pressedState);
  }

  public Drawable getSelectedDrawable() {
    return stateDrawables.get(selectedState);
  }

  public void setCheckedDrawable(Drawable drawable) {
    addState(checkedState, drawable);
  }

  /**
   * The empty state set matches every state, and StateListDrawable uses the first matching entry,
   * so calling this before the other setters makes it shadow them.
   */
  public void setDefaultDrawable(Drawable drawable) {
    addState(emptyState, drawable);
  }

  public void setDisabledDrawable(Drawable drawable) {
    addState(disabledState, drawable);
  }

  public void setFocusedDrawable(Drawable drawable) {
    addState(focusedState, drawable);
  }

  public void setPressedDrawable(Drawable drawable) {
    addState(pressedState, drawable);
  }

  public void setSelectedDrawable(Drawable drawable) {
    addState(selectedState, drawable);
  }
}
