/*
 * Builds a second payment report request from the same five fields as its sibling class. It
 * differs in version and fixed host, sends the unit price rather than a total, has no date or user
 * field, and overrides a(context) so the request can be skipped.
 */
package net.jalnedor.appdriver.sdk.compress;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class GyroPayRequest extends j {
	
	private final String transactionId;
	private final String product;
	private final float price;
	private final int quantity;
	private final String priceCurrency;
	
	/**
	 * With this constructor the map holds null transaction, product and currency, plus "0.0" and
	 * "0" for price and quantity.
	 */
	public GyroPayRequest() {
		super(m.GYRO_PAY_T,"t");
		transactionId = null;
		product = null;
		price = 0;
		quantity = 0;
		priceCurrency = null;
	}
	
	public GyroPayRequest(String transactionId, String product, float price, int quantity,String priceCurrency) {
		super(m.GYRO_PAY_T,"t");
		this.transactionId = transactionId;
		this.product = product;
		this.price = price;
		this.quantity = quantity;
		this.priceCurrency = priceCurrency;
	}

	// request version
	@Override
	protected final String a_7() {
		return "1.0";
	}

	// request url
	@Override
	protected final String a_5(Context context) {
		return "http://gyro.appdriver.jp/";
	}

	// request parameters
	@Override
	protected final Map a_6(Context context) {
		Map params = new HashMap();
		params.put("transaction", transactionId);
		params.put("product", product);
		// Unit price only: price 120.0 and quantity 3 send "120.0" and "3".
		params.put("price", String.valueOf(price));
		params.put("quantity", String.valueOf(quantity));
		params.put("price_currency", priceCurrency);
		return params;
	}

	// true skips the request (sandbox mode)
	@Override
	protected final boolean a(Context context) throws q {
		// The flag comes from i.a(context).b_4(); it is logged only when true and is returned
		// unchanged.
		boolean isSandboxPay = i.a(context).b_4();
		if(isSandboxPay){
			Log.i("appdriver-log", "skipped Gryo Request in Sandbox mode");
		}
		return isSandboxPay;
	}
}
