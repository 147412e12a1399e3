/*
 * Holds the views of a search layout: two image buttons, a card with an edit text, and a frame
 * holding a list and a text view. It binds no variables itself. A concrete subclass passes the
 * views in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ContactSearchBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton clearButton;
    public final AppCompatTextView emptyText;
    public final FrameLayout resultsContainer;
    public final RecyclerView resultsList;
    public final MaterialCardView searchCard;
    public final AppCompatEditText searchInput;

    /**
     * Parameters follow layout order, not field order. A subclass must pass clearButton before
     * backButton, then the card, the input, the container, the list and the text.
     */
    protected ContactSearchBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageButton clearButton, AppCompatImageButton backButton, MaterialCardView searchCard, AppCompatEditText searchInput, FrameLayout resultsContainer, RecyclerView resultsList, AppCompatTextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.searchCard = searchCard;
        this.searchInput = searchInput;
        this.resultsContainer = resultsContainer;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
    }
}
