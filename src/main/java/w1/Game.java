/*
 * Per-activity helper over the "progress" preferences. It keeps the rated flag and opens the
 * store, more-apps and policy pages through AppUtils.openPage. It sizes and attaches the banner
 * only when ProgressManager says ads are shown. The last banner made is kept so the next attach
 * can take it out of its old layout.
 */
package w1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.ProgressManager;

/**
 * The app's links to the store and the web, and its ad banner.
 */
public class Game {
	public final Activity activity;
	public final SharedPreferences preferences;
	public View banner;

	public Game(Activity activity) {
		this.activity = activity;
		preferences = activity.getSharedPreferences("progress", Context.MODE_PRIVATE);
	}

	/**
	 * The rate prompt is offered until the user has rated once.
	 */
	public boolean canShowRateUs(Context context) {
		return !preferences.getBoolean("rated", false);
	}

	public void rateUs() {
		// The flag is stored before the page opens, so the prompt is gone even if the user leaves
		// the store without rating.
		preferences.edit().putBoolean("rated", true).apply();
		AppUtils.openPage(activity, activity.getString(R.string.store_page, activity.getPackageName()));
	}

	public boolean hasMoreApps() {
		return true;
	}

	public void showMoreApps() {
		AppUtils.openPage(activity, activity.getString(R.string.more_apps_page));
	}

	/**
	 * 1 opens the privacy policy, 0 the user terms.
	 */
	public void showPolicy(int page) {
		// Any value other than 1 opens the user terms.
		AppUtils.openPage(activity, activity.getString(page == 1 ? R.string.privacy_page : R.string.user_terms_page));
	}

	public boolean isWideScreen(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public int bannerHeight() {
		// This is 50 dp in pixels, truncated: density 2.0 gives 100, and density 1.5 gives 75.
		return (int) (50 * activity.getResources().getDisplayMetrics().density);
	}

	/**
	 * The height the ad banner takes at the bottom of the screen while the app is unpaid.
	 */
	public int getBottomOffset() {
		// This matches attachToLayout, which adds a banner of bannerHeight under the same showsAds
		// condition.
		return ProgressManager.getInstance(activity).showsAds() ? bannerHeight() : 0;
	}

	/**
	 * Shows the ad banner at the bottom or top of layout while the app is unpaid.
	 */
	public void attachToLayout(RelativeLayout layout, boolean atBottom) {
		if (!ProgressManager.getInstance(activity).showsAds())
			return;
		// The previous banner is taken out of whichever layout holds it before a new one replaces
		// it, so only one banner from this Game stays attached.
		if (banner != null && banner.getParent() != null)
			((ViewGroup) banner.getParent()).removeView(banner);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		banner = new AdManager(activity, width, bannerHeight()).getAdView();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, bannerHeight());
		params.addRule(atBottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(banner, params);
	}

	/**
	 * The ads here come only through the banner: opening a lesson or a dialog shows none.
	 */
	public void onLessonOpen(Activity lesson) {
	}

	public void onDialog(Activity lesson) {
	}
}
