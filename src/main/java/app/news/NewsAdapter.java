/*
 * Binds a list of SectionUiState items to RecyclerView rows inflated from
 * ItemHomeChildNewsBinding. Each row shows the item's title. When the item's image string is
 * non-empty, Glide loads it into the image view; otherwise the view is hidden. Tapping a row
 * invokes the story click callback with the item's id and the position it was bound at.
 */
package app.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemHomeChildNewsBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.SectionUiState;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The news adapter class.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

	private final List<SectionUiState> items;
	/**
	 * Called with the tapped item's id and its bind position.
	 */
	private final Function2 storyClickCallback;

	public NewsAdapter(List<SectionUiState> items, Function2<String, Integer, kotlin.Unit> storyClickCallback) {
		Intrinsics.checkNotNullParameter(items, "items");
		Intrinsics.checkNotNullParameter(storyClickCallback, "storyClickCallback");
		this.items = items;
		this.storyClickCallback = storyClickCallback;
	}

	@Override
	public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView attaches the row view itself.
		ItemHomeChildNewsBinding binding = ItemHomeChildNewsBinding.inflate(
				LayoutInflater.from(parent.getContext()),
				parent,
				false
		);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");

		return new NewsViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(NewsViewHolder holder, int pos) {
		bindItem(holder, pos);
	}

	public void bindItem(NewsViewHolder holder, int i) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// i must be in 0..items.size()-1, otherwise get throws.
		holder.bind(this.items.get(i), i);
	}

	public final class NewsViewHolder extends RecyclerView.ViewHolder {

		private final ItemHomeChildNewsBinding binding;

		public NewsViewHolder(ItemHomeChildNewsBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public final void bind(final SectionUiState item, final int position) {
			Intrinsics.checkNotNullParameter(item, "item");
			ItemHomeChildNewsBinding itemBinding = binding;
			itemBinding.titleText.setText(item.getTitle());

			ShapeableImageView view = itemBinding.newsImage;
			Intrinsics.checkNotNullExpressionValue(view, "bind$lambda$2$lambda$0");
			boolean hasImage = item.getImage().length() > 0;
			if (hasImage) {
				Glide.with(itemBinding.getRoot().getContext())
						.load(item.getImage()).into(view);
			}
			// 0 and 8 are View.VISIBLE and View.GONE; visibility is set on every bind, so a
			// recycled row never keeps the previous item's state.
			view.setVisibility(hasImage ? 0 : 8);

			// position is captured when bind runs and is not re-read on click, so it reflects the
			// position at bind time.
			itemBinding.container.setOnClickListener(view1 -> {
				Intrinsics.checkNotNullParameter(NewsAdapter.this, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				NewsAdapter.this.storyClickCallback.invoke(
						item.getId(), position);
			});
		}
	}
}
