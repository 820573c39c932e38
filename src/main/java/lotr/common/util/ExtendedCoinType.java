/*
 * Coin denominations and their values; ZERO marks items that are not coins.
 */
package lotr.common.util;

public enum ExtendedCoinType {
	ZERO(0),
	ONE(1),
	TEN(10),
	HUNDRED(100),
	THOUSAND(1000);
	
	ExtendedCoinType(int coinValue) {
		this.value = coinValue;
	}
	
	public int getValue() {
		return value;
	}
	
	private final int value;
	

}
