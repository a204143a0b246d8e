/*
 * Turns server XML response strings into the app's model objects, with one static method per
 * response kind. Each method pulls events from its own XmlPullParser and acts only on start tags.
 * Single-record methods create their object when the root tag appears and copy the text of each
 * known child tag into it. List methods append one entry per record tag, mostly a parcelable
 * wrapping a fresh model object whose fields the later child tags fill in. All values stay raw
 * strings; null or empty input yields null, and a parse error is printed while whatever was built
 * so far is returned.
 */
package com.eldevex.android.phone.pellator.merchant.xml;

import com.eldevex.android.phone.pellator.merchant.model.FavorableStrategy;
import com.eldevex.android.phone.pellator.merchant.model.AppNewVersionInfo;
import com.eldevex.android.phone.pellator.merchant.model.ReceiptInfo;
import com.eldevex.android.phone.pellator.merchant.model.LoginInfo;
import com.eldevex.android.phone.pellator.merchant.model.BillInfo;
import com.eldevex.android.phone.pellator.merchant.model.MerchantInfo;
import com.eldevex.android.phone.pellator.merchant.model.ExpenseRecord;
import com.eldevex.android.phone.pellator.merchant.model.MemberInfo;
import com.eldevex.android.phone.pellator.merchant.parcelable.ExpenseRecordParcelable;
import com.eldevex.android.phone.pellator.merchant.parcelable.MemberParcelable;
import com.eldevex.android.phone.pellator.merchant.parcelable.MerchantFavorableStrategyParcelable;
import com.eldevex.android.phone.pellator.merchant.parcelable.ReceiptParcelalbe;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static methods and no fields, so calls share no state; final stops subclassing.
 */
public final class XmlResponseParser
{
	//解析初始化信息
	public static LoginInfo parseMobileInit(String szData)
	{
		// Stays null until a MobileInit start tag is seen, so well-formed XML without that tag
		// also returns null.
		LoginInfo loginInfo = null;
		// Null is tested first, so equals is never called on a null string; both null and ""
		// return before any parser is built.
		if (szData == null || szData.equals(""))
		{
			return loginInfo;
		}
		try {
			// A new factory and parser per call keeps calls independent; namespace awareness makes
			// getName return the local name, so a namespace-bound prefixed tag still matches its
			// plain name.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			// Only START_TAG does work; text, end tags and whitespace between tags are passed over
			// by the next() at the bottom of the loop.
			int type = parser.getEventType();
			String strName;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// Tag names compare case-insensitively, so sessionid and SESSIONID fill the
					// same field.
					strName = parser.getName();
					if (strName.equalsIgnoreCase("MobileInit")) {
						// A second MobileInit tag replaces the object and drops fields read so
						// far; a repeated child tag simply overwrites its field.
						loginInfo = new LoginInfo();
					} else if (strName
							.equalsIgnoreCase("SessionID")) {
						// nextText returns the element's text ("" for an empty element) and leaves
						// the parser on the matching end tag; it throws if the element holds child
						// elements.
						loginInfo.sessionId = parser.nextText();
					} else if (strName.equalsIgnoreCase("c2sKey")) {
						loginInfo.c2sKey = parser.nextText();
					} else if (strName.equalsIgnoreCase("s2cKey")) {
						loginInfo.s2cKey = parser.nextText();
					} else if (strName.equalsIgnoreCase("c2sType")) {
						loginInfo.c2sType = parser.nextText();
					} else if (strName.equalsIgnoreCase("s2cType")) {
						loginInfo.s2cType = parser.nextText();
					} else if (strName.equalsIgnoreCase("AppVer")) {
						loginInfo.appVer = parser.nextText();
					}else if(strName.equalsIgnoreCase("VerChangeInfo")){
						loginInfo.verChangeInfo = parser.nextText();
					}else if (strName.equalsIgnoreCase("DownloadURL")) {
						loginInfo.downloadUrl = parser.nextText();
					} else if (strName.equalsIgnoreCase("UpdateLevelID")) {
						loginInfo.updateLevelId = parser.nextText();
					} else if(strName.equalsIgnoreCase("ReleaseTime")){
						loginInfo.releaseTime = parser.nextText();
					}else if (strName.equalsIgnoreCase("AppVerInfo")) {
						loginInfo.appVerInfo = parser.nextText();
					} else if (strName.equalsIgnoreCase("UpdateAppVer")) {
						loginInfo.updateAppVer = parser.nextText();
					}else if(strName.equalsIgnoreCase("UpdateDownloadURL")){
						loginInfo.updateDownloadUrl = parser.nextText();
					}else if(strName.equalsIgnoreCase("UpdateAppVerInfo")){
						loginInfo.updateAppVerInfo = parser.nextText();
					}else if(strName.equalsIgnoreCase("UserAgreement")){
						loginInfo.userAgreement = parser.nextText();
					}else if(strName.equalsIgnoreCase("CompanyProfile")){
						loginInfo.companyProfile = parser.nextText();
					}else if(strName.equalsIgnoreCase("ServicePhone")){
						loginInfo.servicePhone = parser.nextText();
					}
					break;
				}
				// Trace for <MobileInit><SessionID>abc</SessionID></MobileInit>: the root start
				// creates the object, the SessionID start stores "abc" and stops on </SessionID>,
				// next() yields </MobileInit>, and the following next() reaches END_DOCUMENT,
				// ending the loop.
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed; parsing stops and loginInfo is returned with whatever
			// fields were filled before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Also catches runtime exceptions, including the one raised when a child tag arrives
			// before the root object exists, in which case null is returned.
			e.printStackTrace();
		}
		return loginInfo;
	}
	//解析app更新信息
	public static AppNewVersionInfo parseAppNewVersion(String szData)
	{
		// Same contract as parseMobileInit, keyed on the AppNewVersionInfo root tag.
		AppNewVersionInfo versionInfo = null;
		if (szData == null || szData.equals(""))
		{
			return versionInfo;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String strName = parser.getName();
					// This root carries the same update fields as MobileInit but no session keys,
					// agreement, profile or phone text.
					if (strName.equalsIgnoreCase("AppNewVersionInfo")) {
						versionInfo = new AppNewVersionInfo();
					} else if(strName.equalsIgnoreCase("AppVer")){
						versionInfo.appVer = parser.nextText();
					}else if(strName.equalsIgnoreCase("VerChangeInfo")){
						versionInfo.verChangeInfo = parser.nextText();
					}else if (strName.equalsIgnoreCase("DownloadURL")) {
						versionInfo.downloadUrl = parser.nextText();
					}else if (strName.equalsIgnoreCase("UpdateLevelID")) {
						versionInfo.updateLevelId = parser.nextText();
					} else if(strName.equalsIgnoreCase("ReleaseTime")){
						versionInfo.releaseTime = parser.nextText();
					}else if (strName.equalsIgnoreCase("AppVerInfo")) {
						versionInfo.appVerInfo = parser.nextText();
					} else if (strName.equalsIgnoreCase("UpdateAppVer")) {
						versionInfo.updateAppVer = parser.nextText();
					}else if(strName.equalsIgnoreCase("UpdateDownloadURL")){
						versionInfo.updateDownloadUrl = parser.nextText();
					}else if(strName.equalsIgnoreCase("UpdateAppVerInfo")){
						versionInfo.updateAppVerInfo = parser.nextText();
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionInfo;
	}
	
	/**
	 * Reads the LoginData response into MerchantInfo: merchant identity, location, and member and
	 * consumption counters. Counts and money totals such as VipCount or DayConsumeTotalMoney stay
	 * unparsed strings, so callers do any numeric conversion. Null and empty input and errors
	 * behave as in parseMobileInit.
	 */
	public static MerchantInfo parseLoginData(String szData)
	{
		MerchantInfo merchantInfo = null;
		if (szData == null || szData.equals(""))
		{
			return merchantInfo;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					// Nothing exists until LoginData appears, so a response without it returns
					// null.
					if (strName.equalsIgnoreCase("LoginData")) {
						merchantInfo 
							= new MerchantInfo();
					} else if (strName
							.equalsIgnoreCase("MerchantName")) {
						merchantInfo.merchantName = parser
								.nextText();
					} else if (strName
							.equalsIgnoreCase("MerchantCode")) {
						merchantInfo.merchantCode = parser
								.nextText();
					} else if (strName
							.equalsIgnoreCase("ShortName")) {
						merchantInfo.shortName = parser
								.nextText();
					} else if (strName.equalsIgnoreCase("MerchantUrl")) {
						merchantInfo.merchantUrl = parser
							.nextText();
					}else if (strName.equalsIgnoreCase("Phone")) {
						merchantInfo.phone = parser
							.nextText();
					}else if (strName
							.equalsIgnoreCase("LocationXY")) {
						merchantInfo.locationXY = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("AreaAddress")) {
						merchantInfo.areaAddress = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("VipCount")) {
						merchantInfo.vipCount = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("ShopTime")) {
						merchantInfo.shopTime = parser
							.nextText();
					}else if (strName
							.equalsIgnoreCase("MemberConsumeCount")) {
						merchantInfo.memberConsumeCount = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("MemberConsumeTotalMoney")) {
						merchantInfo.memberConsumeTotalMoney = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("MonthRecordCount")) {
						merchantInfo.monthRecordCount = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("MonthConsumeTotalMoney")) {
						merchantInfo.monthConsumeTotalMoney = parser
							.nextText();
					}else if (strName
							.equalsIgnoreCase("DayRecordCount")) {
						merchantInfo.dayRecordCount = parser
							.nextText();
					} else if (strName.equalsIgnoreCase("DayConsumeTotalMoney")) {
						merchantInfo.dayConsumeTotalMoney = parser
							.nextText();
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return merchantInfo;
	}
	
	//解析商户会员列表
	public static ArrayList parseClientVipList(String szData)
	{
		// Starts empty, so well-formed input with no MerchantOfClientVip records returns an empty
		// list, whereas null or "" input returns null; callers must handle both. The raw list
		// holds MemberParcelable items.
		ArrayList members = new ArrayList();
		MemberInfo member = null;
		if (szData == null || szData.equals(""))
		{
			members = null;
			return members;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					if (strName
							.equalsIgnoreCase("MerchantOfClientVip")) {
						// The wrapper is built from member and appended before any field is read;
						// the setters below act on that same member object, so each child tag goes
						// to the latest record, and a record with no child tags still appears in
						// the list.
						member = new MemberInfo();
						members.add(new MemberParcelable(member));
					} else if (strName
							.equalsIgnoreCase("ClientVipLoginID")) {
						// Example: two MerchantOfClientVip blocks with ClientVipLoginID A, then B,
						// give two entries, the first built from the member whose login id is A
						// and the second from B's.
						member.setLoginId(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("ClientVipOtherName")) {
						member.setOtherName(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("ClientVipXingMing")) {
						member.setFullName(parser.nextText());
					}else if(strName
							.equalsIgnoreCase("ClientVipPhone")){
						member.setPhone(parser.nextText());
					} else if (strName
							.equalsIgnoreCase("CurrentRebate")) {
						member.setCurrentRebate(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("IsPerpetual")) {
						member.setPerpetual(parser.nextText());
					}else if (strName.equalsIgnoreCase("ValidPeriodTime")){
						member.setValidPeriodTime(parser.nextText());
					}else if (strName.equalsIgnoreCase("VipCardType")) {
						member.setCardType(parser.nextText());
					}else if (strName.equalsIgnoreCase("VipCardUrl")) {
						member.setCardUrl(parser.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On failure the list keeps every record appended before the error, and the last one
			// may be only partly filled.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return members;
	}
	//解析商户交易流水
	public static ArrayList parseConsumptionRecords(String szData)
	{
		// Same list contract as parseClientVipList, but the items are ExpenseRecordParcelable; the
		// ClientVip name tags reuse the member tag names and here fill the ExpenseRecord instead.
		ArrayList consumptionRecords = new ArrayList();
		ExpenseRecord consumptionRecord = null;
		if (szData == null || szData.equals(""))
		{
			consumptionRecords = null;
			return consumptionRecords;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					if (strName
							.equalsIgnoreCase("ConsumptionRecord")) {
						// Each ConsumptionRecord tag starts a new record; TradeMoney and TradeTime
						// are kept exactly as the text sent.
						consumptionRecord = new ExpenseRecord();
						consumptionRecords.add(new ExpenseRecordParcelable(consumptionRecord));
					} else if (strName
							.equalsIgnoreCase("ClientVipLoginID")) {
						consumptionRecord.setLoginId(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("ClientVipOtherName")) {
						consumptionRecord.setOtherName(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("ClientVipXingMing")) {
						consumptionRecord.setFullName(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("TradeCode")) {
						consumptionRecord.setTradeCode(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("TradeMoney")) {
						consumptionRecord.setTradeMoney(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("TradeTime")) {
						consumptionRecord.setTradeTime(parser.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return consumptionRecords;
	}
	//解析优惠策略
	public static ArrayList parseFavorableStrategies(String szData)
	{
		// Only LevelInfo tags add to this list, which holds MerchantFavorableStrategyParcelable
		// items and is empty for input with no LevelInfo.
		ArrayList FavorableStrategies = new ArrayList();
		// Starts as a real object rather than null, so Level, ConsumeMoney or Rebate tags seen
		// before any LevelInfo are written into an object that never reaches the list instead of
		// throwing.
		FavorableStrategy favorableStrategie = new FavorableStrategy();
		if (szData == null || szData.equals(""))
		{
			FavorableStrategies = null;
			return FavorableStrategies;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					if (strName
							.equalsIgnoreCase("FavorableStrategy")) {
						// A FavorableStrategy tag swaps in a fresh object without adding it.
						// Example: FavorableStrategy, Level "1", LevelInfo, Level "2" yields one
						// entry, built from the object whose level is "2".
						favorableStrategie = new FavorableStrategy();
					} else if (strName
							.equalsIgnoreCase("LevelInfo")) {
						// Each LevelInfo opens a new level whose wrapper is appended at once; the
						// Level, ConsumeMoney and Rebate tags that follow fill that same object.
						favorableStrategie = new FavorableStrategy();
						FavorableStrategies.add(new MerchantFavorableStrategyParcelable(favorableStrategie));
					} else if (strName
							.equalsIgnoreCase("Level")) {
						favorableStrategie.setLevel(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("ConsumeMoney")) {
						favorableStrategie.setConsumeMoney(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("Rebate")) {
						favorableStrategie.setRebate(parser.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return FavorableStrategies;
	}
	//解析充值参数
	public static BillInfo parseChargingParameter(String szData)
	{
		// Same single-object pattern as parseMobileInit, rooted at ChargingParameter; ConsumeMoney
		// here feeds BillInfo and is separate from the same-named tag read by
		// parseFavorableStrategies.
		BillInfo chargingParameter = null;
		if (szData == null || szData.equals(""))
		{
			return chargingParameter;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					if (strName
							.equalsIgnoreCase("ChargingParameter")) {
						chargingParameter = new BillInfo();
					} else if (strName
							.equalsIgnoreCase("YearMonth")) {
						chargingParameter
								.setYearMonth(parser.nextText());
					} else if (strName
							.equalsIgnoreCase("ReceivableMoney")) {
						chargingParameter
								.setReceivableMoney(parser.nextText());
					} else if (strName
							.equalsIgnoreCase("RealEarningMoney")) {
						chargingParameter.setRealEarningMoney(parser
								.nextText());
					} else if (strName
							.equalsIgnoreCase("CurMonthRebate")) {
						chargingParameter.setCurMonthRebate(parser
								.nextText());
					} else if (strName
							.equalsIgnoreCase("PaymentTime")) {
						chargingParameter.setPaymentTime(parser
								.nextText());
					} else if (strName
							.equalsIgnoreCase("ConsumeCount")) {
						chargingParameter.setConsumeCount(parser
								.nextText());
					} else if (strName
							.equalsIgnoreCase("ConsumeMoney")) {
						chargingParameter.setConsumeMoney(parser
								.nextText());
					} else if (strName
							.equalsIgnoreCase("IsPayed")) {
						// IsPayed is stored as raw text; no boolean conversion happens here.
						chargingParameter.setIsPayed(parser
								.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return chargingParameter;
	}
	
	/**
	 * Each PackageInfo tag starts a ReceiptInfo, wraps it in a ReceiptParcelalbe and appends it,
	 * and the code, count, denomination and trade-code counters that follow fill that latest
	 * record. Returns null for null or empty input and an empty list when no PackageInfo appears.
	 */
	public static ArrayList parsePackageInfos(String szData)
	{
		ArrayList packageInfos = new ArrayList();
		ReceiptInfo packageInfo = null;
		if (szData == null || szData.equals(""))
		{
			packageInfos = null;
			return packageInfos;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					if (strName
							.equalsIgnoreCase("PackageInfo")) {
						packageInfo = new ReceiptInfo();
						packageInfos.add(new ReceiptParcelalbe(packageInfo));
					} else if (strName
							.equalsIgnoreCase("PackageCode")) {
						packageInfo.setPackageCode(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("Count")) {
						packageInfo.setCount(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("Denomination")) {
						// Denomination is read here as a field of the current package, whereas
						// parseDenominations collects the same tag name as standalone strings.
						packageInfo.setDenomination(parser.nextText());
					}else if(strName
							.equalsIgnoreCase("TradeCodeCount")){
						packageInfo.setTradeCodeCount(parser.nextText());
					}else if (strName
							.equalsIgnoreCase("TradeCodeLeftCount")) {
						packageInfo.setTradeCodeLeftCount(parser.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageInfos;
	}
	/**
	 * Collects the text of every Denomination element as a raw list of strings, in document order
	 * and whatever its depth, keeping duplicates. Null or empty input gives null, and input
	 * without the tag gives an empty list.
	 */
	public static ArrayList parseDenominations(String szData)
	{
		ArrayList denominations = new ArrayList();
		if (szData == null || szData.equals(""))
		{
			denominations = null;
			return denominations;
		}
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(szData));
			int type = parser.getEventType();
			String strName = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					strName = parser.getName();
					if (strName.equalsIgnoreCase("Denomination")) {
						// Example:
						// <List><Denomination>50</Denomination><Denomination>100</Denomination></List>
						// yields ["50", "100"]; an empty <Denomination/> adds "".
						denominations.add(parser.nextText());
					}
					break;
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a parse error this still holds the strings gathered before it.
		return denominations;
	}
}
