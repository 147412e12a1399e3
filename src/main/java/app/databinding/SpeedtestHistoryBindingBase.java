/*
 * Abstract binding base for the speed-test history screen: it keeps two guidelines and a
 * RecyclerView, plus the SpeedtestHistoryViewModel in mViewModel. Subclasses implement
 * setViewModel, and getViewModel returns the last stored model, null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.historyspeedtest.SpeedtestHistoryViewModel;

public abstract class SpeedtestHistoryBindingBase extends ViewDataBinding {
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final RecyclerView historyList;
    // variable values
    protected SpeedtestHistoryViewModel mViewModel;

    protected SpeedtestHistoryBindingBase(Object bindingComponent, View root, int localFieldCount
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , RecyclerView historyList
        ) {
        // The base class is built first; localFieldCount sizes the observer slots for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.historyList = historyList;
    }
    public abstract void setViewModel(SpeedtestHistoryViewModel ViewModel);

    public SpeedtestHistoryViewModel getViewModel() {
        return mViewModel;
    }

}
