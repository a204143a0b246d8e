package com.eldevex.android.phone.pellator.merchant.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.android.phone.pellator.merchant.model.FavorableStrategy;

/**
 * Carries one FavorableStrategy under the name strategy. The parcel holds only that value, so the
 * reading constructor and writeToParcel must stay in step.
 */
public class MerchantFavorableStrategyParcelable implements Parcelable
{
    private FavorableStrategy strategy;

    public static final Creator CREATOR = new MerchantFavorableStrategyParcelableCreator();

    public MerchantFavorableStrategyParcelable(Parcel parcel)
    {
        this.strategy = (FavorableStrategy) parcel.readValue(FavorableStrategy.class.getClassLoader());
    }

    public MerchantFavorableStrategyParcelable(FavorableStrategy strategy)
    {
        super();
        this.strategy = strategy;
    }

    public final FavorableStrategy getStrategy()
    {
        return strategy;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.strategy);
    }
}
