/*
 * Builds a payment report request. The superclass constructor receives m.APPDRIVER_PAY_T and "t",
 * and the overrides supply the version, a URL taken from b(context), and a parameter map built
 * from the five constructor fields, a timestamp and a value from i.a(context).d_2().
 */
package net.jalnedor.appdriver.sdk.compress;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AppDriverPayRequest extends j {
	
	private final String transactionId;
	private final String product;
	private final float price;
	private final int quantity;
	private final String priceCurrency;
	
	/**
	 * Leaves every field null or zero, so a_6 would send "null:0" as the product and "0.0" as the
	 * price.
	 */
	public AppDriverPayRequest() {
		super(m.APPDRIVER_PAY_T,"t");
		transactionId = null;
		product = null;
		price = 0;
		quantity = 0;
		priceCurrency = null;
	}

	public AppDriverPayRequest(String transactionId, String product, float price, int quantity,String priceCurrency) {
		super(m.APPDRIVER_PAY_T,"t");
		this.transactionId = transactionId;
		this.product = product;
		this.price = price;
		this.quantity = quantity;
		this.priceCurrency = priceCurrency;
	}
	
	// request version
	@Override
	protected final String a_7() {
		return "3.0";
	}

	// request url
	@Override
	protected final String a_5(Context context) throws q {
		return b(context);
	}

	// request parameters
	@Override
	protected final Map a_6(Context context) throws q {
		
		Map params = new HashMap();
		params.put("transaction", transactionId);
		// Product and quantity are joined, so product "gem" with quantity 3 is sent as "gem:3".
		params.put("product", product + ":" + quantity);
		// Sends the total, not the unit price: price 120.0 with quantity 3 gives "360.0".
		params.put("price", String.valueOf(price * quantity));
		params.put("price_locale", "JP");
		params.put("quantity", String.valueOf(quantity));
		params.put("price_currency", priceCurrency);
		
		// Locale.US keeps the digits ASCII, and the time is in the device's default zone, written
		// as a numeric offset by Z.
		params.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date()));
		
		params.put("user", i.a(context).d_2());
		return params;
	}

}
