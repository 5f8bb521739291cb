/*
 * Holds the drawable ids, gift-name prefixes and flags that PopupDialog reads to build either a
 * hint popup or a feedback popup; every field is final and set once here.
 */
package popup;

/**
 * The art of a lesson popup. A hint popup shows the example and the shadow of the gift to be
 * won next; a feedback popup shows the gift just won and the next, retry and home buttons.
 */
public class PopupConfig {
	public final int background, popupBackground, example, forward, reply, home;
	public final String giftPrefix, giftShadowPrefix;
	/**
	 * Gifts are named prefix plus a number from 1 to giftCount. PopupDialog uses giftCount as a
	 * modulus, so it must be above zero.
	 */
	public final int giftCount;
	public final boolean cancelable, hint;

	public PopupConfig(int background, int popupBackground, int example, int forward, int reply, int home,
			String giftPrefix, String giftShadowPrefix, int giftCount, boolean cancelable, boolean hint) {
		this.background = background;
		this.popupBackground = popupBackground;
		this.example = example;
		this.forward = forward;
		this.reply = reply;
		this.home = home;
		this.giftPrefix = giftPrefix;
		this.giftShadowPrefix = giftShadowPrefix;
		this.giftCount = giftCount;
		this.cancelable = cancelable;
		this.hint = hint;
	}
}
