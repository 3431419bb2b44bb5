/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime), written from its
 * callers: the hand-written bindings in com.quatador.rxd.databinding implement it and hand out
 * the root of the tree they bind.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
