/*
 * Abstract base for a binding that holds a MyAddressesResponse and an AddressHandler and exposes
 * an address text view and a region spinner; subclasses implement the setters that store these
 * variables.
 */
package com.lorvilia.mobikul.odoo.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.lorvilia.mobikul.odoo.checkout.AddressHandler;
import com.lorvilia.mobikul.odoo.model.customer.address.MyAddressesResponse;

public abstract class BillingShippingBinding extends ViewDataBinding {
  protected MyAddressesResponse Response;
  protected AddressHandler Handler;
  public final AppCompatTextView addressTextView;
  public final AppCompatSpinner regionSpinner;

  protected BillingShippingBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatTextView mboundView1,
      AppCompatTextView mboundView2,
      AppCompatSpinner regionSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    // The second text view passed in becomes addressTextView; the first one is not kept by this
    // class.
    this.addressTextView = mboundView2;
    this.regionSpinner = regionSpinner;
  }
  public abstract void setResponse(MyAddressesResponse Response);
  public abstract void setHandler(AddressHandler Handler);

  /**
   * Returns whatever response a subclass has assigned, which is null until that happens.
   */
  public MyAddressesResponse getResponse() {
      return Response;
  }
}
