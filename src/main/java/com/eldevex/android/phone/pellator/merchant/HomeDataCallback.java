/*
 * Fills the home page statistics from the home data reply. The response is logged, the Day and
 * Month sections are pulled out and each searched for its amount and count tags, and the member
 * count is read from the top level. The values are written into static text views on
 * HomePageActivity, so those fields must already point at live views when the reply arrives.
 */
package com.eldevex.android.phone.pellator.merchant;

import com.eldevex.android.phone.pellator.merchant.base.RequestCallback;
import com.eldevex.android.phone.pellator.merchant.util.LogUtils;
import com.eldevex.android.phone.pellator.merchant.util.StringUtils;
import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class HomeDataCallback implements RequestCallback {

	final IndexTabActivity activity;

	HomeDataCallback(IndexTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String soapResponse) {
		activity.loadingDialog.dismiss();
		String tempInfo;
		String dayAmountString;
		String dayConsumptionCountString;
		String monthAmountString;
		String monthConsumptionCountString;
		String merchantMemberString;

		// 解析数据
		{
			LogUtils.info("当天消费记录 = (" + soapResponse + ")");

			// The nested tags are read from the extracted section rather than the full response,
			// so both the Day and Month sections can use the same TradeMoney and TradeCodeCount
			// tag names without mixing them up.
			tempInfo = StringUtils.extractTagValue(soapResponse, "Day");
			dayAmountString = StringUtils.extractTagValue(tempInfo,
					"TradeMoney");
			dayConsumptionCountString = StringUtils.extractTagValue(tempInfo,
					"TradeCodeCount");

			tempInfo = StringUtils.extractTagValue(soapResponse, "Month");
			monthAmountString = StringUtils.extractTagValue(tempInfo,
					"TradeMoney");
			monthConsumptionCountString = StringUtils.extractTagValue(tempInfo,
					"TradeCodeCount");

			merchantMemberString = StringUtils.extractTagValue(soapResponse,
					"MemberConsumeCount");
		}

		// 设置视图
		{
			// Empty values fall back to "0" for counts and "0.00" for money amounts.
			HomePageActivity.merchantMemberText
					.setText(StringUtils.isEmpty(merchantMemberString) ? "0"
							: merchantMemberString);
			HomePageActivity.dayConsumptionCountText
					.setText(StringUtils.isEmpty(dayConsumptionCountString) ? "0"
							: dayConsumptionCountString);
			HomePageActivity.dayAmountText
					.setText(StringUtils.isEmpty(dayAmountString) ? "0.00"
							: dayAmountString);
			HomePageActivity.monthConsumptionCountText
					.setText(StringUtils.isEmpty(monthConsumptionCountString) ? "0"
							: monthConsumptionCountString);
			HomePageActivity.monthAmountText
					.setText(StringUtils.isEmpty(monthAmountString) ? "0.00"
							: monthAmountString);
		}
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		// 关闭加载提示
		activity.loadingDialog.dismiss();
		// 提示请求失败
		new ConfirmDialog(activity, "错误提示", errorMessage);
	}
}
