/*
 * RecyclerView adapter that lists speed test history entries, each with a map that can be opened,
 * and ends with one footer row. The list is replaced as a whole through setItems, and the last
 * position is always the footer, which has view type 1. Every other position gets a
 * MapItemViewHolder. That holder binds the entry through data binding and drops a marker for the
 * entry's coordinates on an embedded Google Map. Clicking an entry that has a location calls back
 * into the adapter, which flips the entry's map-open flag and rebinds that row.
 */
package app.speedtest2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SpeedTestHistoryItemBinding;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestHistoryItemData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedTestHistoryAdapter extends RecyclerView.Adapter {

  /**
   * Can be null; when set, it is given to every inflated binding so that LiveData in the layouts
   * is observed.
   */
  private final LifecycleOwner lifecycleOwner;
  /**
   * Holds SpeedTestHistoryItemData entries; it starts as an empty list, so count and view type
   * work before setItems is called.
   */
  private List items;
  public static final Companion Companion = new Companion(null);

  public SpeedTestHistoryAdapter(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = lifecycleOwner;
      items = CollectionsKt.emptyList();
  }

  private final void toggleMap(int position) {
      SpeedTestHistoryItemData speedTestHistoryItemData = (SpeedTestHistoryItemData) items.get(position);
      // The flag is changed on the shared data object itself, so the change holds while the same
      // list stays in the adapter.
      speedTestHistoryItemData.setMapOpen(!speedTestHistoryItemData.isMapOpen());
      // Passing a payload asks for a partial rebind of only this row, which still reaches
      // onBindViewHolder and bind().
      notifyItemChanged(position, Unit.INSTANCE);
  }

  public void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
      Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
      // The footer holder is not bound because it has no data; this also keeps the footer
      // position, which equals items.size(), from reaching items.get().
      if (baseViewHolder instanceof MapItemViewHolder) {
          baseViewHolder.bind((SpeedTestHistoryItemData) items.get(position));
      }
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding inflate;
      Intrinsics.checkNotNullParameter(parent, "parent");
      // View type 1 is the footer from getItemViewType; any other value inflates the history list
      // item layout.
      if (viewType == 1) {
          inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), (int) R.layout.speed_test_history_footer_layout, parent, false);
          Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026er_layout, parent, false)");
      } else {
          inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), (int) R.layout.speed_test_history_list_item, parent, false);
          Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026list_item, parent, false)");
      }
      LifecycleOwner lifecycleOwner2 = lifecycleOwner;
      if (lifecycleOwner2 != null) {
          inflate.setLifecycleOwner((LifecycleOwner) lifecycleOwner2);
      }
      // The callback gets the holder's current adapter position when the row is clicked and turns
      // it into a toggleMap call.
      return viewType == 1 ? new FooterViewHolder(inflate) : new MapItemViewHolder(inflate, new Function1(){

          @Override
          public final Object invoke(Object obj) {
              toggleMap(((Number) obj).intValue());
              return Unit.INSTANCE;
          }
      });
  }

  public final void setItems(List list) {
      Intrinsics.checkNotNullParameter(list, "data");
      items = list;
      // A full refresh is used because nothing compares the old and new lists.
      notifyDataSetChanged();
  }

  // One extra row at the end holds the footer
  @Override
  public int getItemCount() {
      // Both branches give items.size() + 1; for example, three entries give four rows, and an
      // empty list gives only the footer.
      return items.isEmpty() ? 1 : items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
      // For example, with three entries position 3 is the footer with type 1, while positions 0 to
      // 2 use the default type from super.
      return position == items.size() ? 1 : super.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindViewHolder((BaseViewHolder) holder, position);
  }

  public final class FooterViewHolder extends BaseViewHolder {
      public FooterViewHolder(ViewDataBinding viewdatabinding) {
          super(viewdatabinding);
          Intrinsics.checkNotNullParameter(viewdatabinding, "v");
      }
  }

  /**
   * Holds a MapView whose GoogleMap arrives asynchronously. Because of that, bind() and
   * onMapReady() can run in either order, and each calls updateMap() once it has what it needs.
   */
  public final class MapItemViewHolder extends BaseViewHolder implements OnMapReadyCallback {
      private final ViewDataBinding binding;
      private GoogleMap googleMap;
      private LatLng latLng;
      private final Function1 positionCallback;

      public MapItemViewHolder(ViewDataBinding binding, Function1 positionCallback) {
          super(binding);
          Intrinsics.checkNotNullParameter(binding, "binding");
          Intrinsics.checkNotNullParameter(positionCallback, "positionCallback");
          this.binding = binding;
          this.positionCallback = positionCallback;
          ViewDataBinding viewDataBinding = this.binding;
          // The footer layout's binding is not a SpeedTestHistoryItemBinding, so map setup happens
          // only for entry rows.
          SpeedTestHistoryItemBinding speedTestHistoryItemBinding = viewDataBinding instanceof SpeedTestHistoryItemBinding ? (SpeedTestHistoryItemBinding) viewDataBinding : null;
          if (speedTestHistoryItemBinding != null) {
              MapView mapView = speedTestHistoryItemBinding.mapView;
              // The MapView is created without saved state, and getMapAsync later calls onMapReady
              // on this holder.
              mapView.onCreate((Bundle) null);
              mapView.getMapAsync(this);
          }
      }

      /**
       * Does nothing until onMapReady has stored the map, and it reads the latLng set by bind().
       */
      private final void updateMap() {
          GoogleMap googleMap = this.googleMap;
          if (googleMap != null) {
              GoogleMap googleMap2 = null;
              if (googleMap == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("map");
                  googleMap = null;
              }
              GoogleMap googleMap3 = this.googleMap;
              if (googleMap3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("map");
                  googleMap3 = null;
              }
              // Clearing first means a recycled holder shows only the current entry's marker, not
              // the one from an earlier entry.
              googleMap3.clear();
              BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.drawable.ic_speed_test_history_marker);
              Intrinsics.checkNotNullExpressionValue(fromResource, "fromResource(R.drawable.\u2026peed_test_history_marker)");
              MarkerOptions icon = new MarkerOptions().icon(fromResource);
              LatLng latLng2 = this.latLng;
              if (latLng2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("latLng");
                  latLng2 = null;
              }
              googleMap.addMarker(icon.position(latLng2));
              GoogleMap googleMap4 = this.googleMap;
              if (googleMap4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("map");
                  googleMap4 = null;
              }
              // The zoom is six levels below the map's maximum; for example, a maximum of 21 gives
              // 15.
              float maxZoomLevel = googleMap4.getMaxZoomLevel() - 6.0f;
              LatLng latLng3 = this.latLng;
              if (latLng3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("latLng");
                  latLng3 = null;
              }
              CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(latLng3, maxZoomLevel);
              Intrinsics.checkNotNullExpressionValue(newLatLngZoom, "initZoom.let { CameraUpd\u2026wLatLngZoom(latLng, it) }");
              GoogleMap googleMap5 = this.googleMap;
              if (googleMap5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("map");
              } else {
                  googleMap2 = googleMap5;
              }
              googleMap2.animateCamera(newLatLngZoom);
          }
      }

      @Override
      public void bind(SpeedTestHistoryItemData item) {
          Intrinsics.checkNotNullParameter(item, "item");
          ViewDataBinding viewDataBinding = this.binding;
          SpeedTestHistoryItemBinding speedTestHistoryItemBinding = viewDataBinding instanceof SpeedTestHistoryItemBinding ? (SpeedTestHistoryItemBinding) viewDataBinding : null;
          if (speedTestHistoryItemBinding != null) {
              speedTestHistoryItemBinding.setItem(item);
              ((SpeedTestHistoryItemBinding) this.binding).mapView.setTag(this);
              // Bindings are executed at once so the row shows the new entry in this pass rather
              // than on the next frame.
              this.binding.executePendingBindings();
              // The coordinates are parsed even for entries without a location, so a non-numeric
              // lat or lon string throws NumberFormatException here.
              this.latLng = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));
              if (item.getHasLocation()) {
                  updateMap();
                  speedTestHistoryItemBinding.amountText.setOnClickListener(view -> {
                        Function1 positionCallback = this.positionCallback;
                        // getBindingAdapterPosition is read at click time, so the right entry is
                        // toggled even after rows above it have moved.
                        positionCallback.invoke(getBindingAdapterPosition());
                  });
              } else {
                  // The listener is cleared so that a recycled holder does not keep the click
                  // behaviour of an entry that had a location.
                  speedTestHistoryItemBinding.amountText.setOnClickListener(null);
              }
          }
      }

      @Override
      public void onMapReady(GoogleMap googleMap) {
          Intrinsics.checkNotNullParameter(googleMap, "googleMap");
          this.googleMap = googleMap;
          if (googleMap == null) {
              Intrinsics.throwUninitializedPropertyAccessException("map");
              googleMap = null;
          }
          // The map toolbar is turned off before the first marker is drawn.
          googleMap.getUiSettings().setMapToolbarEnabled(false);
          updateMap();
      }
  }

  public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
      public BaseViewHolder(ViewDataBinding viewDataBinding) {
          super(viewDataBinding.getRoot());
          Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
      }

      /**
       * The base bind only checks for null; subclasses that have data override it.
       */
      public void bind(SpeedTestHistoryItemData speedTestHistoryItemData) {
          Intrinsics.checkNotNullParameter(speedTestHistoryItemData, "item");
      }
  }


  /**
   * Holds no members; it exists only as the static Companion instance.
   */
  public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
          this();
      }
  }
}
