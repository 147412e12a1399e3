/*
 * Shows a list of FAQ entries in a RecyclerView, each with a question and an answer that expands
 * or collapses on tap. setFaqs fills the adapter's own list, onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder hands each item to FaqViewHolder.bind. Whether an
 * answer is open lives on each FaqItem through its selected flag, not on the view, so a recycled
 * row shows the right state when it is bound again. Items marked clickable get an answer built
 * from string resources whose last words open a link.
 */
package app.account.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewAnimations;
import app.databinding.ItemDeleteAccountFaqBinding;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.DeleteAccountFaq;

import java.util.ArrayList;
import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    /**
     * Backing list owned by the adapter; setFaqs replaces its contents, and positions index
     * straight into it.
     */
    private final List<DeleteAccountFaq.FaqItem> items = new ArrayList<>();

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        private final ItemDeleteAccountFaqBinding binding;

        public FaqViewHolder(@NonNull ItemDeleteAccountFaqBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Flips the item's selected flag first, then passes the new flag to ViewAnimations for
         * both the answer layout and the arrow icon, so the row and the stored state agree.
         */
        private static void toggleAnswer(DeleteAccountFaq.FaqItem faqItem, ItemDeleteAccountFaqBinding binding, View view) {
            faqItem.setSelected(!faqItem.isSelected());
            ViewAnimations.instance.setVisibilityFlag(binding.expandableAnswerLayout, faqItem.isSelected());
            ViewAnimations.instance.animateArrow(binding.faqExpandIcon, faqItem.isSelected());
        }

        private static final class UrlClickSpan extends ClickableSpan {
            final String url;
            final Context context;

            UrlClickSpan(String url, Context context) {
                super();
                this.url = url;
                this.context = context;
            }

            @Override
            public void onClick(@NonNull View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        }

        private void showAnswerWithLink(ItemDeleteAccountFaqBinding binding, Context context) {
            String answerText = context.getString(R.string.manage_account_faq_answer_4);
            String labelText = context.getString(R.string.manage_account_faq_answer_4_clickable);
            String url = context.getString(R.string.manage_account_faq_answer_4_click_here);
            // The clickable label is the tail of the answer text
            int start = answerText.length() - labelText.length();
            int end = answerText.length();

            Spannable spannableText = new SpannableString(answerText);
            spannableText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new UrlClickSpan(url, context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what makes the TextView pass taps to the ClickableSpan;
            // without it the styled label would not react.
            binding.faqAnswer.setMovementMethod(LinkMovementMethod.getInstance());
            binding.faqAnswer.setText(spannableText);
        }

        public void bind(@NonNull DeleteAccountFaq.FaqItem faqItem) {
            ItemDeleteAccountFaqBinding binding = this.binding;
            Context context = binding.getRoot().getContext();

            binding.faqQuestion.setText(faqItem.getQuestion().resolve(context));
            binding.faqAnswer.setText(faqItem.getAnswer().resolve(context));

            if (faqItem.isClickable()) {
                // Replaces the answer text set just above with the fixed string resources,
                // whatever the item's own answer is.
                showAnswerWithLink(binding, context);
            }
            // Each bind shows or hides the answer, and turns the arrow, to match the item's selected flag.
            binding.expandableAnswerLayout.setVisibility(faqItem.isSelected() ? View.VISIBLE : View.GONE);
            ViewAnimations.instance.animateArrow(binding.faqExpandIcon, faqItem.isSelected());
            // The listener captures this item, so each rebind replaces the previous listener with
            // one for the newly bound item.
            binding.faqItemLayout.setOnClickListener(v -> toggleAnswer(faqItem, binding, v));
        }
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDeleteAccountFaqBinding binding = ItemDeleteAccountFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FaqViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFaqs(DeleteAccountFaq faq) {
        // A null argument is ignored and the current list stays shown.
        if (faq != null) {
            this.items.clear();
            this.items.addAll(faq.getFaqList());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
