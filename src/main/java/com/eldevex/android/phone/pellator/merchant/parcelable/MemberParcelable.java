package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.MemberInfo;

public class MemberParcelable implements Parcelable {
	
	private MemberInfo member;
	public static final Creator CREATOR = new MemberParcelableCreator();
	
	/**
	 * Reads the one value writeToParcel writes, using the MemberInfo class loader; the cast fails
	 * if the parcel holds another type.
	 */
	public MemberParcelable(Parcel parcel) {
		this.member = (MemberInfo)parcel.readValue(MemberInfo.class.getClassLoader());
	}
	
	public MemberParcelable(MemberInfo member) {
		super();
		this.member = member;
	}
	
	public final MemberInfo getMember() {
		return member;
	}
	
	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 dest.writeValue(this.member);
	}
}
