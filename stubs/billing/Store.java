/*
 * Stand-in for the app store's billing service, which this machine cannot reach. Nothing can be
 * bought through it: it answers unpaid, and only a test's own call to setPurchased changes that.
 */
package billing;

public class Store {
	public static boolean purchased = false;

	public static boolean isPurchased() {
		return purchased;
	}

	/**
	 * For tests only: the state a real purchase would leave.
	 */
	public static void setPurchased(boolean value) {
		purchased = value;
	}

	public static boolean isBillingAvailable() {
		return false;
	}
}
