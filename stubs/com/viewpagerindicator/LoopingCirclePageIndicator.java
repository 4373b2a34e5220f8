/*
 * Stand-in for LoopingCirclePageIndicator (com.viewpagerindicator), which no registry serves: the
 * members the app calls. It draws one circle a page of its ViewPager, the current page filled, and
 * follows the pager as it moves. A LoopingPagerAdapter's real count sets the number of circles, so
 * a pager that repeats its pages still shows each page once.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilaren.adapter.LoopingPagerAdapter;

public class LoopingCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private float extraSpacing;
  private ViewPager viewPager;
  private int currentPage;

  public LoopingCirclePageIndicator(Context context) {
    super(context);
    radius = 3 * context.getResources().getDisplayMetrics().density;
    pagePaint.setStyle(Paint.Style.FILL);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  public void setViewPager(ViewPager view) {
    if (viewPager != null) viewPager.removeOnPageChangeListener(this);
    viewPager = view;
    viewPager.addOnPageChangeListener(this);
    currentPage = view.getCurrentItem();
    requestLayout();
    invalidate();
  }

  public void setFillColor(int fillColor) {
    fillPaint.setColor(fillColor);
    invalidate();
  }

  public void setPageColor(int pageColor) {
    pagePaint.setColor(pageColor);
    invalidate();
  }

  public void setStrokeWidth(float strokeWidth) {
    strokePaint.setStrokeWidth(strokeWidth);
    invalidate();
  }

  public void setExtraSpacing(float extraSpacing) {
    this.extraSpacing = extraSpacing;
    requestLayout();
    invalidate();
  }

  private int count() {
    PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
    if (adapter == null) return 0;
    return adapter instanceof LoopingPagerAdapter ? ((LoopingPagerAdapter) adapter).getRealCount() : adapter.getCount();
  }

  private float step() {
    return 2 * radius + extraSpacing + radius;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int count = count();
    int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * (extraSpacing + radius) + 1);
    int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth() + 1);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = count();
    if (count == 0) return;
    float total = count * 2 * radius + (count - 1) * (extraSpacing + radius);
    float left = (getWidth() - total) / 2f + radius;
    float cy = getHeight() / 2f;
    int selected = currentPage % count;
    for (int i = 0; i < count; i++) {
      float cx = left + i * step();
      canvas.drawCircle(cx, cy, radius, i == selected ? fillPaint : pagePaint);
      if (strokePaint.getStrokeWidth() > 0) canvas.drawCircle(cx, cy, radius, strokePaint);
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
