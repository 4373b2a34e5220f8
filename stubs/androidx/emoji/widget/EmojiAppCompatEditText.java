/*
 * Stand-in for androidx.emoji's EmojiAppCompatEditText (the old androidx.emoji library is not served).
 * It hands on to the served AppCompatEditText, which draws emoji through the served emoji2.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class EmojiAppCompatEditText extends AppCompatEditText {
  public EmojiAppCompatEditText(@NonNull Context context) {
    super(context);
  }

  public EmojiAppCompatEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiAppCompatEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
