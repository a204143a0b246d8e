package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.ReceiptInfo;

public class ReceiptParcelalbe implements Parcelable{
	
	private ReceiptInfo receipt;
	public static final Creator CREATOR = new ReceiptParcelableCreator();
	
	
	
	/**
	 * Reads the single ReceiptInfo value written by writeToParcel; a parcel holding any other type
	 * fails the cast.
	 */
	public ReceiptParcelalbe(Parcel parcel) {
		this.receipt  = (ReceiptInfo) parcel.readValue(ReceiptInfo.class.getClassLoader());
	}
	
	public ReceiptParcelalbe(ReceiptInfo receipt) {
		super();
		this.receipt = receipt;
	}
	
	
	public final ReceiptInfo getReceipt() {
		return receipt;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.receipt);
	}
	
	

}
