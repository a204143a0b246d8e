package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.ProductInfo;

public class MemberParcelable implements Parcelable {
	
	private ProductInfo member;
	public static final Creator CREATOR = new MemberParcelableCreator();
	
	/**
	 * Reads the one value writeToParcel writes, using the ProductInfo class loader; the cast fails
	 * if the parcel holds another type.
	 */
	public MemberParcelable(Parcel parcel) {
		this.member = (ProductInfo)parcel.readValue(ProductInfo.class.getClassLoader());
	}
	
	public MemberParcelable(ProductInfo member) {
		super();
		this.member = member;
	}
	
	public final ProductInfo getMember() {
		return member;
	}
	
	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		 dest.writeValue(this.member);
	}
}
