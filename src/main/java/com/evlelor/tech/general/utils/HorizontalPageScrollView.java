/*
 * Snaps a horizontal scroll to whole pages. When a touch gesture ends, onTouchEvent rounds the
 * scroll offset to the nearest page and hands that page to showPage. showPage clamps it, scrolls
 * there smoothly and tells the listener only when the page differs from the one held in page.
 */
package com.evlelor.tech.general.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import i2.PageListener;

/**
 * A horizontal scroll view that comes to rest on whole pages, pageWidth apart, and tells its
 * listener which page, counting from 1.
 */
public class HorizontalPageScrollView extends HorizontalScrollView {
	public final PageListener listener;
	public final int pageCount;
	public final int pageWidth;
	public int page = 1;

	public HorizontalPageScrollView(Context context, PageListener listener, int pageCount, int pageWidth) {
		super(context);
		this.listener = listener;
		this.pageCount = pageCount;
		this.pageWidth = pageWidth;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Rounds to the nearest page: with pageWidth 1000, a release at scrollX 1400 gives
			// 1.4, which rounds to 1, so page 2; a release at 1600 gives page 3.
			showPage(Math.round((float) getScrollX() / pageWidth) + 1);
			return true;
		}
		return handled;
	}

	/**
	 * Scrolls to the page, kept within 1..pageCount, and tells the listener if it changed.
	 */
	public void showPage(int newPage) {
		newPage = Math.max(1, Math.min(pageCount, newPage));
		// Scrolls even when the page is unchanged, so a view swiped only partway springs back to
		// the page it left.
		smoothScrollTo((newPage - 1) * pageWidth, 0);
		if (newPage != page) {
			page = newPage;
			listener.onPageSelected(page);
		}
	}

	/**
	 * Opens the view at the given page, once it is laid out.
	 */
	public void setSlideDirection(final int startPage) {
		// Sets page without telling the listener, so a later showPage of this same page sends
		// nothing.
		page = startPage;
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo((startPage - 1) * pageWidth, 0);
			}
		});
	}
}
