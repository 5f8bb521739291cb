/*
 * Single-method callback that HorizontalPageScrollView calls from showPage.
 */
package i2;

/**
 * Told which page a paging scroll view has come to rest on. Pages count from 1.
 */
public interface PageListener {
	void onPageSelected(int page);
}
