/*
 * An EditText that can add a custom highlighted state to its drawable state, so that state-list
 * drawables and colors on the field can style it when highlighted.
 */
package com.elvezo.elvezo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elvezo.elvezo.R;

public class HighlightableEditText extends AppCompatEditText {

  private boolean _isHighlighted;

  private static final int[] STATE_HIGHLIGHTED = {R.attr.state_highlighted};

  public HighlightableEditText(Context context) {
    super(context);
  }

  public HighlightableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HighlightableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {

    if (_isHighlighted) {
      // Reserves one extra slot so that mergeDrawableStates has room for STATE_HIGHLIGHTED.
      final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
      View.mergeDrawableStates(drawableState, STATE_HIGHLIGHTED);
      return drawableState;
    } else {
      return super.onCreateDrawableState(extraSpace);
    }
  }

  public void setHighlight(boolean isHighlighted) {
    // Skips refreshDrawableState when the value is unchanged, which avoids needless drawable
    // updates.
    if (_isHighlighted != isHighlighted) {
      _isHighlighted = isHighlighted;
      refreshDrawableState();
    }
  }
}
