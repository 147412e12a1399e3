/*
 * Abstract binding for a price breakdown made of fourteen MaterialTextView labels, six
 * CurrencyTextCustomView amounts, three AppCompatImageView icons and one separator, each set once
 * by the constructor. Two nullable variables, an UpgradeDeviceState and a DetailsModel, sit in
 * protected fields and are changed through the abstract setters. No inflate helpers are declared,
 * so instances come only from a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import app.bindings.DetailsModel;
import app.upgrade.UpgradeDeviceState;

public abstract class PriceDetailsBinding extends ViewDataBinding {
	
	@Nullable
	protected UpgradeDeviceState priceState;
	
	@Nullable
	protected DetailsModel detailsModel;
	

	@NonNull
	public final MaterialTextView labelOne;
	
	@NonNull
	public final AppCompatImageView iconOne;
	
	@NonNull
	public final MaterialTextView labelTwo;
	
	@NonNull
	public final MaterialTextView labelThree;
	
	@NonNull
	public final MaterialTextView labelFour;
	
	@NonNull
	public final MaterialTextView labelFive;
	
	@NonNull
	public final AppCompatImageView iconTwo;
	
	@NonNull
	public final CurrencyTextCustomView amountOne;
	
	@NonNull
	public final MaterialTextView labelSix;
	
	@NonNull
	public final MaterialTextView labelSeven;
	
	@NonNull
	public final CurrencyTextCustomView amountTwo;
	
	@NonNull
	public final MaterialTextView labelEight;
	
	@NonNull
	public final CurrencyTextCustomView amountThree;
	
	@NonNull
	public final MaterialTextView labelNine;
	
	@NonNull
	public final CurrencyTextCustomView amountFour;
	
	@NonNull
	public final MaterialTextView labelTen;
	
	@NonNull
	public final AppCompatImageView iconThree;
	
	@NonNull
	public final CurrencyTextCustomView amountFive;
	
	@NonNull
	public final MaterialTextView labelEleven;
	
	@NonNull
	public final MaterialTextView labelTwelve;
	
	@NonNull
	public final View separator;
	
	@NonNull
	public final MaterialTextView labelThirteen;
	
	@NonNull
	public final CurrencyTextCustomView amountSix;
	
	@NonNull
	public final MaterialTextView labelFourteen;
	

	/**
	 * The twenty-four view arguments come in a fixed interleaved order of labels, icons and
	 * amounts. Many of them share the MaterialTextView or CurrencyTextCustomView type, so a
	 * swapped argument in a subclass compiles and quietly binds the wrong view.
	 */
	protected PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView labelOne, AppCompatImageView iconOne, MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour, MaterialTextView labelFive, AppCompatImageView iconTwo, CurrencyTextCustomView amountOne, MaterialTextView labelSix, MaterialTextView labelSeven, CurrencyTextCustomView amountTwo, MaterialTextView labelEight, CurrencyTextCustomView amountThree, MaterialTextView labelNine, CurrencyTextCustomView amountFour, MaterialTextView labelTen, AppCompatImageView iconThree, CurrencyTextCustomView amountFive, MaterialTextView labelEleven, MaterialTextView labelTwelve, View separator, MaterialTextView labelThirteen, CurrencyTextCustomView amountSix, MaterialTextView labelFourteen) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelOne = labelOne;
		this.iconOne = iconOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.iconTwo = iconTwo;
		this.amountOne = amountOne;
		this.labelSix = labelSix;
		this.labelSeven = labelSeven;
		this.amountTwo = amountTwo;
		this.labelEight = labelEight;
		this.amountThree = amountThree;
		this.labelNine = labelNine;
		this.amountFour = amountFour;
		this.labelTen = labelTen;
		this.iconThree = iconThree;
		this.amountFive = amountFive;
		this.labelEleven = labelEleven;
		this.labelTwelve = labelTwelve;
		this.separator = separator;
		this.labelThirteen = labelThirteen;
		this.amountSix = amountSix;
		this.labelFourteen = labelFourteen;
	}



	/**
	 * Both setters are abstract; the subclass decides how each state object reaches the labels and
	 * amounts.
	 */
	public abstract void setPriceState(@Nullable UpgradeDeviceState priceState);
	public abstract void setDetailsModel(@Nullable DetailsModel detailsModel);
}
