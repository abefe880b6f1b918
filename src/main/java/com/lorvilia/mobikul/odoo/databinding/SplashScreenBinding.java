/*
 * Abstract base for the splash-screen binding that holds a SplashScreenActivityData and exposes
 * the root layout and the progress bar as public final fields; the subclass implements setData.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.odoo.model.extra.SplashScreenActivityData;

public abstract class SplashScreenBinding extends ViewDataBinding {
  protected SplashScreenActivityData data;
  public final RelativeLayout rootLayout;
  public final ProgressBar progressBar;

  protected SplashScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RelativeLayout rootLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are passed in by the subclass constructor, which takes them from the mapped
    // bindings array.
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }
  public abstract void setData(SplashScreenActivityData data);
}
