/*
 * Lets the platform rebuild an ExpenseRecordParcelable; createFromParcel passes the parcel
 * straight to its reading constructor.
 */
package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class ExpenseRecordParcelableCreator implements Parcelable.Creator{

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ExpenseRecordParcelable(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		throw new UnsupportedOperationException();
	}
}
