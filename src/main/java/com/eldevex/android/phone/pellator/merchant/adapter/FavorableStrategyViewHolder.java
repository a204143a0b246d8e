/*
 * Keeps a strategy row's level and rebate text views for reuse when the row is recycled.
 */
package com.eldevex.android.phone.pellator.merchant.adapter;

import android.widget.TextView;

final class FavorableStrategyViewHolder {
	TextView leftText;
	TextView rightText;
	
	
	final FavorableStrategyAdapter adapter;

	FavorableStrategyViewHolder(FavorableStrategyAdapter adapter) {
		this.adapter = adapter;
	}

}
