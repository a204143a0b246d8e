/*
 * Carries one ExpenseRecord across a Parcel as a single value. It is built either around a record
 * or from a parcel, and getRecord returns whatever was stored, which may be null if null was
 * written. The class loader passed to readValue decides which classes can be rebuilt.
 */
package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.ExpenseRecord;

public class ExpenseRecordParcelable implements Parcelable {
	
	private ExpenseRecord record;
	public static final Creator CREATOR = new ExpenseRecordParcelableCreator();
	
	/**
	 * Must read the same single value writeToParcel writes; the ExpenseRecord class loader lets
	 * readValue rebuild that type.
	 */
	public ExpenseRecordParcelable(Parcel parcel) {
		this.record = (ExpenseRecord)parcel.readValue(ExpenseRecord.class.getClassLoader());
	}
	
	/**
	 * Holds the caller's record as given, without copying it.
	 */
	public ExpenseRecordParcelable(ExpenseRecord record) {
		super();
		this.record = record;
	}
	
	
	public final ExpenseRecord getRecord() {
		return record;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 dest.writeValue(this.record);
	}
}
