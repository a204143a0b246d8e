package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.Denomination;

/**
 * Wraps a single Denomination for a Parcel. Its only constructor reads from a parcel, so it is never
 * built from a token directly.
 */
public class DenominationParcelable  implements Parcelable{
	
	private Denomination denomination;
	public static final Creator CREATOR = new DenominationParcelableCreator();
	
	
	public DenominationParcelable(Parcel parcel) {
		this.denomination  = (Denomination)parcel.readValue(Denomination.class.getClassLoader());
	}
	
	
	
	public int describeContents() {
		return 0;
	}
	
	
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(this.denomination);
	}
	

}
