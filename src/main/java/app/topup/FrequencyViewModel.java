/*
 * Backs a schedule picker that switches between weekly, monthly and amount modes. The frequency
 * live value drives it: each select method sets it first, then swaps the localized title, subtitle
 * and option list, while three mediators turn the period into separate Boolean mode flags for the
 * view. Picking an option goes through onItemSelected, which records the choice, disables the
 * dropdown and raises amountSelected until selectAmount lowers it again.
 */
package app.topup;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.ext.LiveDataExtKt;
import app.localization.DefaultLocale;
import app.localization.LocalizedStrings;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.sequences.SequencesKt;

import kotlin.jvm.functions.Function1;

import resources.AddonConstants;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import subscription2.BillingPeriod;
import subscription2.Subscription;

public final class FrequencyViewModel extends ViewModel {
    private final List amountItems = null;
    /**
     * One shared pair of two nulls; getEmptySelection returns this same instance on every call.
     */
    private final Pair emptySelection = new Pair(null, null);
    private final ObservableBoolean switchState = new ObservableBoolean(false);
    /**
     * Starts as WEEKLY, matching the weekday options and weekly title and subtitle set in the
     * constructor.
     */
    private final MutableLiveData frequency = new MutableLiveData(BillingPeriod.WEEKLY);
    private final MutableLiveData options;
    private final MutableLiveData title;
    private final MutableLiveData subtitle;
    private final MutableLiveData selectedItem;
    private final MutableLiveData initialSelection;
    private final MutableLiveData amountSelected;
    /**
     * Starts true and is set false once an item is picked; read by getSelectionAndEnabled.
     */
    private boolean dropdownEnabled;
    private final LiveData weeklyMode;
    private final LiveData monthlyMode;
    private final LiveData amountMode;
    private final Function1 onItemSelected;

    public FrequencyViewModel() {
        // Sets bit 1 of the defaults mask, so the default-arguments constructor passes a null
        // subscription.
        this(null, 1, null);
    }

    public FrequencyViewModel(Subscription subscription) {
        MutableLiveData optionsData = new MutableLiveData();
        optionsData.setValue(buildWeekdays());
        options = optionsData;
        MutableLiveData titleData = new MutableLiveData();
        LocalizedStrings strings = LocalizedStrings.INSTANCE;
        // Kotlin default-arguments helper: mask 2 leaves the second parameter at its default, so
        // only the key is passed through.
        titleData.setValue(LocalizedStrings.getString$default(strings, AddonConstants.WEEKLY_TITLE, null, 2, null));
        title = titleData;
        MutableLiveData subtitleData = new MutableLiveData();
        subtitleData.setValue(LocalizedStrings.getString$default(strings, AddonConstants.WEEKLY_SUBTITLE, null, 2, null));
        subtitle = subtitleData;
        selectedItem = new MutableLiveData();
        MutableLiveData initialData = new MutableLiveData();
        // initialSelection starts null, so getSelectionAndEnabled first reports no selection.
        initialData.setValue(null);
        initialSelection = initialData;
        amountSelected = new MutableLiveData(Boolean.FALSE);
        dropdownEnabled = true;
        MediatorLiveData weeklyData = new MediatorLiveData();
        // The frequency field is set by its initializer before this body runs, so getFrequency()
        // is already non-null here. Each mediator recomputes on every frequency change, so for
        // each of WEEKLY, MONTHLY and AMOUNT exactly one of the three mode flags is true.
        weeklyData.addSource(getFrequency(), value -> updateWeekly(weeklyData, (BillingPeriod) value));
        weeklyMode = LiveDataExtKt.toLiveData(weeklyData);
        MediatorLiveData monthlyData = new MediatorLiveData();
        monthlyData.addSource(getFrequency(), value -> updateMonthly(monthlyData, (BillingPeriod) value));
        monthlyMode = LiveDataExtKt.toLiveData(monthlyData);
        MediatorLiveData amountData = new MediatorLiveData();
        amountData.addSource(getFrequency(), value -> updateAmount(amountData, (BillingPeriod) value));
        amountMode = LiveDataExtKt.toLiveData(amountData);

        final class SelectionListener extends Lambda<Unit> implements Function1<String, Unit> {
            SelectionListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String str) {
                String selectedItem = str;
                // Throws on a null item before any state is touched.
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                // The choice is published before the dropdown is disabled and amountSelected
                // raised, so observers of amountSelected already see the new selected item.
                FrequencyViewModel.this.getSelectedItemLiveData().setValue(selectedItem);
                FrequencyViewModel.this.setDropdownEnabled(false);
                FrequencyViewModel.this.getAmountSelected().setValue(true);
                return Unit.INSTANCE;
            }
        }
        onItemSelected = new SelectionListener();
    }

    /**
     * Kotlin default-arguments constructor: bit 1 of the mask means no subscription was given.
     */
    public FrequencyViewModel(Subscription subscription, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : subscription);
    }

    /**
     * Weekday names for the current locale, with the first weekday entry moved to the end.
     */
    private final List buildWeekdays() {
        // getWeekdays() is indexed like Calendar: index 0 holds no weekday and indexes 1 to 7 run
        // Sunday to Saturday.
        String[] weekdays = new DateFormatSymbols(DefaultLocale.INSTANCE.getLocale()).getWeekdays();
        Intrinsics.checkNotNullExpressionValue(weekdays, "DateFormatSymbols(Locale\u2026ger.getLocale()).weekdays");
        List list = ArraysKt.toList(weekdays);
        // remove(1) is the index overload, so Sunday is dropped by position; after appending it
        // the list is the index-0 entry, Monday to Saturday, then Sunday, still eight elements.
        String first = (String) list.get(1);
        list.remove(1);
        list.add(first);
        return list;
    }

    private static final void updateMonthly(MediatorLiveData mediator, BillingPeriod period) {
        Intrinsics.checkNotNullParameter(mediator, "$this_apply");
        // True only for MONTHLY; any other period, including null, gives false.
        mediator.setValue(period == BillingPeriod.MONTHLY);
    }

    private static final void updateWeekly(MediatorLiveData mediator, BillingPeriod period) {
        Intrinsics.checkNotNullParameter(mediator, "$this_apply");
        mediator.setValue(period == BillingPeriod.WEEKLY);
    }

    private static final void updateAmount(MediatorLiveData mediator, BillingPeriod period) {
        Intrinsics.checkNotNullParameter(mediator, "$this_apply");
        mediator.setValue(period == BillingPeriod.AMOUNT);
    }

    /**
     * Day numbers generated by counting down from 31 until the counter runs out.
     */
    private final List buildDaysOfMonth() {
        IntRef counter = new IntRef();
        counter.element = 31;
        // The countdown yields 31, 30, ..., 1 and stops at the first null, and reversed turns that
        // into 1 to 31 ascending. A new counter per call lets selectMonthly rebuild the list each
        // time.
        return CollectionsKt.reversed((Iterable) SequencesKt.asIterable(SequencesKt.generateSequence(new DayCountdown(counter))));
    }

    public final LiveData getAmountMode() {
        return amountMode;
    }

    public final MutableLiveData getSubtitle() {
        return subtitle;
    }

    public final Pair getFrequencyAndListener() {
        // Reads the current period at call time and pairs it with the single shared selection
        // callback.
        return new Pair(frequency.getValue(), onItemSelected);
    }

    public final MutableLiveData getSelectedItemLiveData() {
        return selectedItem;
    }

    public final MutableLiveData getTitle() {
        return title;
    }

    public final Pair getSelectionAndEnabled() {
        // dropdownEnabled is read at call time, so after onItemSelected has run this reports
        // false.
        return new Pair(initialSelection.getValue(), dropdownEnabled);
    }

    public final Pair getEmptySelection() {
        return emptySelection;
    }

    public final LiveData getMonthlyMode() {
        return monthlyMode;
    }

    public final MutableLiveData getOptions() {
        return options;
    }

    public final MutableLiveData getFrequency() {
        return frequency;
    }

    public final LiveData getWeeklyMode() {
        return weeklyMode;
    }

    public final MutableLiveData getAmountSelected() {
        return amountSelected;
    }

    public final void selectAmount() {
        // Setting frequency first makes the three mode flags update before the title, subtitle and
        // options change.
        frequency.setValue(BillingPeriod.AMOUNT);
        MutableLiveData titleData = title;
        LocalizedStrings strings = LocalizedStrings.INSTANCE;
        titleData.setValue(LocalizedStrings.getString$default(strings, AddonConstants.AMOUNT_TITLE, null, 2, null));
        subtitle.setValue(LocalizedStrings.getString$default(strings, AddonConstants.AMOUNT_SUBTITLE, null, 2, null));
        options.setValue(amountItems);
        // Lowers the flag raised by onItemSelected; selectWeekly and selectMonthly leave it and
        // dropdownEnabled as they are.
        amountSelected.setValue(Boolean.FALSE);
    }

    public final void selectMonthly() {
        frequency.setValue(BillingPeriod.MONTHLY);
        MutableLiveData titleData = title;
        LocalizedStrings strings = LocalizedStrings.INSTANCE;
        titleData.setValue(LocalizedStrings.getString$default(strings, AddonConstants.MONTHLY_TITLE, null, 2, null));
        subtitle.setValue(LocalizedStrings.getString$default(strings, AddonConstants.MONTHLY_SUBTITLE, null, 2, null));
        MutableLiveData optionsData = options;
        Iterable days = (Iterable) buildDaysOfMonth();
        // days is a 31-element List, so the size hint is 31 rather than the fallback of 10.
        Collection labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
        for (Number day : (Iterable<Number>) days) {
            // Each day becomes its plain decimal label, e.g. 7 becomes "7", giving "1" through
            // "31".
            labels.add(String.valueOf(day.intValue()));
        }
        optionsData.setValue(labels);
    }

    public final void selectWeekly() {
        frequency.setValue(BillingPeriod.WEEKLY);
        MutableLiveData titleData = title;
        LocalizedStrings strings = LocalizedStrings.INSTANCE;
        titleData.setValue(LocalizedStrings.getString$default(strings, AddonConstants.WEEKLY_TITLE, null, 2, null));
        subtitle.setValue(LocalizedStrings.getString$default(strings, AddonConstants.WEEKLY_SUBTITLE, null, 2, null));
        // Rebuilds the weekday list on each call, so it uses whatever locale DefaultLocale reports
        // at that moment.
        options.setValue(buildWeekdays());
    }

    public final void setDropdownEnabled(boolean enabled) {
        dropdownEnabled = enabled;
    }

    /**
     * Yields the counter value and decrements it; yields null once the value reaches zero.
     */
    static final class DayCountdown extends Lambda implements Function0 {
        final IntRef counter;

        DayCountdown(IntRef counter) {
            super(0);
            this.counter = counter;
        }

        @Override
        public final Integer invoke() {
            // Post-decrement returns the current value and then lowers the counter: at 1 it yields
            // 1 and leaves 0, and the next call yields null, ending the sequence.
            Integer day = counter.element--;
            return day.intValue() <= 0 ? null : day;
        }
    }
}
