/*
 * Stand-in for androidx.emoji's EmojiAppCompatTextView (the old androidx.emoji library is not served).
 * It hands on to the served AppCompatTextView, which draws emoji through the served emoji2.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
  public EmojiAppCompatTextView(@NonNull Context context) {
    super(context);
  }

  public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
