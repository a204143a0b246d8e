package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.OrderInfo;

public class ExpenseRecordParcelable implements Parcelable {
	
	private OrderInfo record;
	public static final Creator CREATOR = new ExpenseRecordParcelableCreator();
	
	/**
	 * Must read the same single value writeToParcel writes; the OrderInfo class loader lets
	 * readValue rebuild that type.
	 */
	public ExpenseRecordParcelable(Parcel parcel) {
		this.record = (OrderInfo)parcel.readValue(OrderInfo.class.getClassLoader());
	}
	
	public ExpenseRecordParcelable(OrderInfo record) {
		super();
		this.record = record;
	}
	
	
	public final OrderInfo getRecord() {
		return record;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		 // A null record is written as null and read back as null.
		 dest.writeValue(this.record);
	}
}
