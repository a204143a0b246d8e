package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.BankCard;

public class ReceiptParcelalbe implements Parcelable{
	
	private BankCard receipt;
	public static final Creator CREATOR = new ReceiptParcelableCreator();
	
	
	
	/**
	 * Reads the single BankCard value written by writeToParcel; a parcel holding any other type
	 * fails the cast.
	 */
	public ReceiptParcelalbe(Parcel parcel) {
		this.receipt  = (BankCard) parcel.readValue(BankCard.class.getClassLoader());
	}
	
	public ReceiptParcelalbe(BankCard receipt) {
		super();
		this.receipt = receipt;
	}
	
	
	public final BankCard getReceipt() {
		return receipt;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeValue(this.receipt);
	}
	
	

}
