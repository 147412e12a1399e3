/*
 * Declares the views of a camera screen and a slot for a CameraViewModel. One part is a live
 * PreviewView with its capture button and background, the other a result layout with an image, a
 * caption and a text. The static inflate methods build it from the fragment_camera layout, and the
 * concrete binding supplies setViewModel and wires the clicks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.camera.CameraViewModel;

public abstract class CameraFragmentBinding extends ViewDataBinding {
  public final View cameraBackground;

  public final AppCompatImageView cameraButton;

  public final AppCompatTextView cameraCaption;

  public final PreviewView cameraPreview;

  public final ConstraintLayout cameraPreviewLayout;

  public final ConstraintLayout cameraResultLayout;

  public final AppCompatImageView cameraResultImage;

  public final AppCompatTextView cameraResultText;

  /**
   * Stays null until the subclass setViewModel assigns it; the click handling reads it only when a
   * click happens.
   */
  protected CameraViewModel mViewModel;

  /**
   * The parameter order differs from the field order, for instance the result image comes before
   * the caption, and the concrete binding passes its views by position in exactly this order.
   */
  protected CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraBackground, AppCompatImageView cameraButton, PreviewView cameraPreview,
      ConstraintLayout cameraPreviewLayout, AppCompatImageView cameraResultImage,
      AppCompatTextView cameraCaption, ConstraintLayout cameraResultLayout,
      AppCompatTextView cameraResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBackground = cameraBackground;
    this.cameraButton = cameraButton;
    this.cameraPreview = cameraPreview;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.cameraResultImage = cameraResultImage;
    this.cameraCaption = cameraCaption;
    this.cameraResultLayout = cameraResultLayout;
    this.cameraResultText = cameraResultText;
  }

  public abstract void setViewModel(CameraViewModel viewModel);

  public static CameraFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component; the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CameraFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }
}
