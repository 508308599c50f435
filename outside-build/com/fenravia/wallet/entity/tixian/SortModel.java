/*
 * Pairs a contact entity with a sort-letter string and carries the pair between Android components
 * as a Parcelable. writeToParcel writes the contact first and the string second, and the Parcel
 * constructor reads them back in that order, so any added field must go into both at the same
 * position.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenravia.wallet.entity.datacollection.DCContactEntity;

public class SortModel  implements Parcelable{
	private DCContactEntity obj;
	private String sortLetters;

	public SortModel(){

	}


	protected SortModel(Parcel in) {
		obj = in.readParcelable(DCContactEntity.class.getClassLoader());
		sortLetters = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(obj, 0);
		dest.writeString(sortLetters);
	}

	public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
		@Override
		public SortModel createFromParcel(Parcel in) {
			return new SortModel(in);
		}

		@Override
		public SortModel[] newArray(int size) {
			return new SortModel[size];
		}
	};

	public DCContactEntity getObj() {
		return obj;
	}

	/**
	 * Sets obj despite its name; there is no separate name field.
	 */
	public void setName(DCContactEntity obj) {
		this.obj = obj;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
